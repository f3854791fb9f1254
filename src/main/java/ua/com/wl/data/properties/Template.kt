package ua.com.wl.data.properties

/** The business's plan, which decides the features shown (DLP_TEMPLATE). */
enum class Template { START, OPTIMAL, PREMIUM, RETAIL }
