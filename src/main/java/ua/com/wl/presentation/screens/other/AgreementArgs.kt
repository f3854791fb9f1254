package ua.com.wl.presentation.screens.other

/** Argument keys of the agreement screen: its title and the string resource naming its PDF asset. */
const val menuText = "menu_text"
const val menuAssetPdfFileName = "menu_asset_pdf_file_name"
