/*
 * Holds one detailed song response, decoded from JSON by kotlinx.serialization and passed between
 * Android components through a hand-written Parcelable. The SerialName annotations map the
 * snake_case JSON keys to the properties. The private Parcel constructor reads fields in exactly
 * the order writeToParcel writes them, so the two must change together. Nested artist, provider,
 * blocks, events and urls use their own parcel code, and each nullable collection is written as a
 * 0/1 presence flag followed by a size. Equality and hashing look only at id.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExtendedSong(
	val id          : Int,
	val artist      : Artist,
	val title       : String,
	@SerialName("title_kana") val titleKana: String,
	@SerialName("image_url") val imageUrl: String? = null,
	@SerialName("song_head") val songHead: String? = null,
	val provider: Provider,
	@SerialName("is_exportable") val isExportable: Boolean,
	@SerialName("is_untitled") val isUntitled: Boolean,
	val palettes: List<String>,
	val blocks: List<SongBlock>,
	val events: List<SongEvent>,
	val guides: Map<String, List<List<Int>>>? = null,
	@SerialName("report_url") val reportUrl: String? = null,
	@SerialName("affiliate_urls") val affiliateUrls: List<Url>? = null,
	@SerialName("guide_url") val guideUrl: String,
	@SerialName("guideless_url") val guidelessUrl: String,
) : Parcelable {
	/**
	 * Two songs with the same id are equal even when their other fields differ, so sets and map
	 * keys treat them as one song.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false
		return id == (other as ExtendedSong).id
	}

	/**
	 * Matches equals, which compares only the id.
	 */
	override fun hashCode(): Int {
		return id
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ExtendedSong> = object : Parcelable.Creator<ExtendedSong> {
			override fun createFromParcel(source: Parcel): ExtendedSong = ExtendedSong(source)
			override fun newArray(size: Int): Array<ExtendedSong?> = arrayOfNulls(size)
		}
	}

	/**
	 * Each read must follow the same order as in writeToParcel, or every later field is read from
	 * the wrong position. Non-null strings use !!, so a null there throws.
	 */
	private constructor(source: Parcel) : this(
		id = source.readInt(),
		artist = Artist.CREATOR.createFromParcel(source),
		title = source.readString()!!,
		titleKana = source.readString()!!,
		imageUrl = source.readString(),
		songHead = source.readString(),
		provider = Provider.CREATOR.createFromParcel(source),
		isExportable = source.readInt()!=0,
		isUntitled = source.readInt()!=0,
		palettes = source.createStringArrayList()!!,
		blocks = List(source.readInt()) {
			// writeToParcel writes the count first, and each block is then rebuilt by its own
			// creator.
			parcelableCreator<SongBlock>().createFromParcel(source)
		},
		events = List(source.readInt()) {
			parcelableCreator<SongEvent>().createFromParcel(source)
		},
		guides = when(source.readInt() != 0) {
			// A flag of 0 means writeToParcel saw a null map.
			false -> null
			true -> {
				// Each entry: key, then a size-prefixed list of size-prefixed int lists
				val size = source.readInt()
				// LinkedHashMap keeps entries in the order they were written.
				val map = LinkedHashMap<String?, List<List<Int>>>(size)
				repeat(size) {
					val key = source.readString()
					map[key] = List(source.readInt()) {
						List(source.readInt()) { source.readInt() }
					}
				}
				@Suppress("UNCHECKED_CAST")
				map as Map<String, List<List<Int>>>
			}
		},
		reportUrl = source.readString(),
		affiliateUrls = when(source.readInt() != 0) {
			false -> null
			true -> List(source.readInt()) {
				Url.CREATOR.createFromParcel(source)
			}
		},
		guideUrl = source.readString()!!,
		guidelessUrl = source.readString()!!,
	)

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(id)
		artist.writeToParcel(out, flags)
		out.writeString(title)
		out.writeString(titleKana)
		out.writeString(imageUrl)
		out.writeString(songHead)
		provider.writeToParcel(out, flags)
		// Booleans are written as 1 or 0, and the reader treats any non-zero value as true.
		out.writeInt(if(isExportable) 1 else 0)
		out.writeInt(if(isUntitled) 1 else 0)
		out.writeStringList(palettes)
		out.writeInt(blocks.size)
		for (block in blocks) {
			block.writeToParcel(out, flags)
		}
		out.writeInt(events.size)
		for (event in events) {
			event.writeToParcel(out, flags)
		}
		when {
			guides == null -> out.writeInt(0)
			else -> {
				out.writeInt(1)
				out.writeInt(guides.size)
				// For example, {"a": [[1, 2]]} is written as 1, 1, "a", 1, 2, 1, 2, that is: flag,
				// map size, key, outer size, inner size, then the values.
				for ((key, value) in guides) {
					out.writeString(key)
					out.writeInt(value.size)
					for (inner in value) {
						out.writeInt(inner.size)
						for (number in inner) {
							out.writeInt(number)
						}
					}
				}
			}
		}
		out.writeString(reportUrl)
		when {
			// Uses the same flag-then-count scheme as guides, so null comes back as null instead
			// of an empty list.
			affiliateUrls == null -> out.writeInt(0)
			else -> {
				out.writeInt(1)
				out.writeInt(affiliateUrls.size)
				for (url in affiliateUrls) {
					url.writeToParcel(out, flags)
				}
			}
		}
		out.writeString(guideUrl)
		out.writeString(guidelessUrl)
	}
}
