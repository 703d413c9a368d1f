/*
 * Shows one pager page holding a single image. newInstance stores the path in the arguments under
 * "photos", and onCreateView reads it back and has Glide load it into the image view. A tap on the
 * image calls onHideShow(false) on the parent fragment when that fragment implements
 * OnViewPagerListener.
 */
package com.example.gpscamera.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.example.gpscamera.databinding.TabfragviewpagerBinding

/**
 * One pager page showing a single image loaded from the path in photoPath.
 */
class viewpagertabfrag : Fragment() {
    private var binding: TabfragviewpagerBinding? = null

    /**
     * Refreshed from the arguments on every onCreateView.
     */
    var photoPath: String? = null


    companion object {
        fun newInstance(photoPath: String): viewpagertabfrag {
            val fragment = viewpagertabfrag()
            // The path is kept in the arguments, which a page recreated by the system gets back.
            fragment.arguments = Bundle().apply { putString("photos", photoPath) }
            return fragment
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TabfragviewpagerBinding.inflate(layoutInflater, container, false)
        photoPath = arguments?.getString("photos")
        binding?.viewPagerItem?.setOnClickListener {

            getListener()?.onHideShow(false)
        }
        // No image is loaded when the fragment has no context.
        context?.let { context->
            binding?.viewPagerItem?.let { imageView->
                Glide.with(context).load(photoPath).into(imageView)
            }
        }
        return binding?.root
    }
    private fun getListener(): OnViewPagerListener? {
        // Throws when this page is not hosted inside another fragment; it is reached only on a
        // tap.
        val parent = requireParentFragment()
        return if (parent is OnViewPagerListener) {
            parent
        } else {
            null
        }
    }
}
