/*
 * Shows one intro page. newInstance packs the mode, the page model and the position into the
 * arguments, and onCreate reads them back. onCreateView inflates the summary binding, binds the
 * page model to it and lets the mode style it. onViewCreated then inflates the page's own layout
 * into the container view.
 */
package com.fendanix.android.common.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.log.Log2
import app.util.withArguments
import intro.binding.AbstractSummaryBinding
import intro.IntroModel
import resources.ViewIds
import java.io.Serializable

class IntroFragment : Fragment() {

    private lateinit var introMode: IntroModel
    private lateinit var itemModel: IntroItemModel
    private var position: Int = 0

    companion object {

        /**
         * Both models are put in as Serializable so the arguments bundle can hold them when the
         * fragment is recreated.
         */
        fun newInstance(introMode: IntroModel, itemModel: IntroItemModel, position: Int) : IntroFragment {
            return IntroFragment().withArguments {
                putSerializable("introMode", introMode)
                putSerializable("itemModel", itemModel)
                putInt("position", position)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState)

        requireArguments().let {
            // These unchecked casts expect the keys written by newInstance, and requireArguments
            // throws if no arguments were set.
            introMode = it.getSerializable("introMode") as IntroModel
            itemModel = it.getSerializable("itemModel") as IntroItemModel
            position = it.getInt("position")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AbstractSummaryBinding.inflate(inflater, container, false)

        binding.setViewState(itemModel)
        // The mode styles the slide after the view state is bound, using the hosting activity.
        introMode.styleSlide(requireActivity(), binding)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log2.debugFormat("Position: %d", position)

        view.setTag(position)
        // Inflate the page's own layout into the shared container
        view.findViewById<ViewGroup>(ViewIds.container).run {
            // Passing true attaches the inflated page layout straight into the container.
            layoutInflater.inflate(itemModel.layoutRes, this, true)
        }
    }

    class IntroItemModel(
        val imageRes: Int,
        val titleRes: Int,
        val layoutRes: Int
    ) : Serializable
}
