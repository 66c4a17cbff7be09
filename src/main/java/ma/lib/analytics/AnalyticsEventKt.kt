/*
 * Category, action and value constants used by the event enum entries; JvmName fixes the Java
 * class name.
 */
@file:JvmName("AnalyticsEventKt")

package ma.lib.analytics

const val ScreenNewsDetailShareCategory = "Nieuws"

const val ScreenNewsDetailShareAction = "Share"

const val ScreenNewsDetailShareValue = 1

const val ScreenVacancyDetailShareCategory = "Vacancy"

const val ScreenVacancyDetailShareAction = "Share"

const val ScreenVacancyDetailShareValue = 1

const val ScreenVacancyDetailApplyAction = "Apply"
