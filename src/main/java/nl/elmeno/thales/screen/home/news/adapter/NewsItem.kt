/*
 * Common contract for row models that are backed by a single News, so callers can read the news
 * whatever the layout.
 */
package nl.elmeno.thales.screen.home.news.adapter

import nl.elmeno.thales.common.model.News

interface NewsItem {
    val news: News
}
