/*
 * Two gender constants for the consumer entities in this package.
 */
package ua.com.wl.dlp.data.db.entities.embedded.consumer.profile

enum class Gender { MALE, FEMALE }
