/*
 * Decodes a movie playlist response, mapping snake_case keys to properties and reading created_at
 * into a Date through DateSerializer.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.token.DateSerializer
import java.util.Date

/**
 * Of all the fields, only owner has a default, which is null when the key is absent.
 */
@Serializable
data class MoviePlaylist(
    val id: Int,
    val title: String,
    val description: String?,
    @SerialName("is_public")
    val isPublic: Boolean,
    @SerialName("is_editable")
    val isEditable: Boolean,
    @SerialName("created_at")
    @Serializable(with = DateSerializer::class)
    val createdAt: Date,
    val owner: User? = null,
)
