/*
 * Returns the stats DAO's latest region record as it stands.
 */
package ua.com.wl.dlp.domain
suspend fun probe(d: app.dao.StatsDao) = d.getLatestRegion()
