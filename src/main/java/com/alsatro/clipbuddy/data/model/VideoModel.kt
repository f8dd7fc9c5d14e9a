/*
 * Holds nullable metadata for one video and writes it to a Parcel in a fixed field order. Each
 * nullable Long is preceded by an Int flag, while the strings go straight to writeString.
 */
package com.alsatro.clipbuddy.data.model

import creators.ModelCreator
import android.os.Parcel
import android.os.Parcelable

data class VideoModel(
    val id: Long? = null,
    val name: String?  = null,
    val folderName: String?  = null,
    val path: String? = null,
    val duration: Long? = null,
    val size: Long? = null,
    val dimensions: String? = null,
    val time: Long? = null
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<VideoModel> = ModelCreator(2) as Parcelable.Creator<VideoModel>
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Present values write 1 and then the Long, so id=42 gives Int 1, Long 42. A null id
        // writes only Int 0.
        if(id != null) parcel.writeInt(1).also { parcel.writeLong(id) } else parcel.writeInt(0)
        parcel.writeString(name)
        parcel.writeString(folderName)
        parcel.writeString(path)
        if(duration != null) parcel.writeInt(1).also { parcel.writeLong(duration) } else parcel.writeInt(0)
        if(size != null) parcel.writeInt(1).also { parcel.writeLong(size) } else parcel.writeInt(0)
        parcel.writeString(dimensions)
        // A reader must take back all eight fields in exactly this order.
        if(time != null) parcel.writeInt(1).also { parcel.writeLong(time) } else parcel.writeInt(0)
    }

    /**
     * Returning 0 marks that the written data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}
