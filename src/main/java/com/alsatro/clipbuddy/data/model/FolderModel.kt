/*
 * Writes a folder name and its videos to a Parcel: the name, then the video count, then each video
 * through VideoModel.writeToParcel. Reading back is left to the CREATOR from ModelCreator.
 */
package com.alsatro.clipbuddy.data.model

import creators.ModelCreator
import android.os.Parcel
import android.os.Parcelable

data class FolderModel(
    val folderName: String,
    val videos : List<VideoModel>
) : Parcelable {
    companion object{
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR:  Parcelable.Creator<FolderModel> = ModelCreator(1) as Parcelable.Creator<FolderModel>
    }

    override fun writeToParcel(parcel: Parcel, flags: Int){
        parcel.writeString(folderName)
        // The count lets a reader know how many video records follow. An empty list writes 0 and
        // nothing after it.
        parcel.writeInt(videos.size)
        for (video in videos) {
            video.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
