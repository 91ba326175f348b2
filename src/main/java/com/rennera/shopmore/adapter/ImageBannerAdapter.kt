/*
 * An endlessly repeating image carousel for a RecyclerView, built from a list of drawable resource
 * IDs. Each adapter position maps back onto that list.
 */
package com.rennera.shopmore.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageHolderBinding

/**
 * 無限循環輪播的圖片 Banner Adapter
 */
class ImageBannerAdapter(
    private val images: List<Int>,
    val activity: Activity
) : RecyclerView.Adapter<ImageBannerAdapter.ImageViewHolder>() {

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Wraps the position around the list. With 3 images, position 7 shows images[1]. The list
        // must not be empty, because the modulo divides by its size.
        holder.bind(images[position % images.size])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding =
            ImageHolderBinding.inflate(activity.layoutInflater, parent, false)
        return ImageViewHolder(binding)
    }

    /**
     * Reporting Int.MAX_VALUE means scrolling practically never reaches an end.
     */
    override fun getItemCount(): Int = Int.MAX_VALUE

    inner class ImageViewHolder(private val binding: ImageHolderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(imgId: Int) {
            binding.imgHolder.setImageResource(imgId)
        }

    }
}
