package news

import com.google.gson.annotations.SerializedName

/** A news feed article; `content` (HTML) comes only with the single article. */
data class NewsArticle(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("short_description") val shortDescription: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("bonuses_for_reading") val bonusesForReading: Long?,
    @SerializedName("is_read") val isRead: Boolean,
)
