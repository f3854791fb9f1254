/*
 * Two constants: today, and any other day.
 */
package ua.com.wl.dlp.data.db.entities.shop.extensions

enum class Day { TODAY, OTHER }
