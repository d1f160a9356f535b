/*
 * Turns a work's request JSON into label-value rows. The arguments give the JSON, the creation
 * time and the tab type; the view model supplies the key lists, the labels and value picking. The
 * model code is looked up off the main thread before the rows reach the adapter.
 */
package com.braranor.boseai.ui.gallery.imagegenerateinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentImgGenerateInfoBinding
import app.binding.ItemImgGenerateInfoBinding
import com.braranor.bose.ai.R
import com.braranor.boseai.ui.gallery.imagegenerateinfo.model.GenerateImgParamsEnumData
import com.braranor.boseai.ui.gallery.imagegenerateinfo.viewmodel.ImgGenerateInfoViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * One tab of a work's generation info: the common (primaryKeys) or advanced (detailKeys) fields of
 * its request JSON, each under its label; the model code is shown as the model's name when the
 * local model table knows it, and "time" is the work's creation time.
 */
class ImgGenerateInfoFragment : Fragment() {
    /**
     * One per fragment, so the two tabs keep separate infoPairs.
     */
    private val viewModel: ImgGenerateInfoViewModel by viewModels()
    private lateinit var binding: FragmentImgGenerateInfoBinding
    /**
     * Created with the fragment and attached again to each new view.
     */
    private val adapter = InfoAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_img_generate_info, container, false)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // A missing or wrong type argument throws; newInstance always sets it.
        val type = args.getSerializable(KEY_TYPE) as GenerateImgParamsEnumData
        // Missing or malformed JSON becomes an empty object, so only the time entry can be found.
        val request = runCatching { JSONObject(args.getString(KEY_REQUEST) ?: "") }.getOrNull() ?: JSONObject()
        // Stored under "time" so the time key reads the creation time like any other field; an
        // absent time becomes an empty string.
        request.put("time", args.getString(KEY_CREATED_AT) ?: "")
        val keys = if (type == GenerateImgParamsEnumData.COMMON) viewModel.primaryKeys else viewModel.detailKeys
        // Tied to the view lifecycle, so the work stops if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Cleared first so a recreated view does not append to the old rows.
            viewModel.infoPairs.clear()
            for (key in keys) {
                // Keys with no value are skipped, so rows follow the key order with the gaps
                // closed.
                var value = viewModel.filterValue(request, key)?.toString() ?: continue
                if (key == "model") {
                    // The raw code is passed to setSelectedCode before the lookup replaces value
                    // with the name.
                    viewModel.setSelectedCode(value)
                    // The lookup runs on IO; a failure or unknown code shows the code itself, so
                    // code "m1" with no table row shows "m1".
                    value = withContext(Dispatchers.IO) { runCatching { viewModel.findNameByCode(value) }.getOrNull() } ?: value
                }
                // Every key in the lists needs a label, or the non-null assertion throws.
                viewModel.infoPairs.add(viewModel.getFieldLabels()[key]!! to value)
            }
            // Set to true when no row was found.
            binding.visible = viewModel.infoPairs.isEmpty()
            // A copy is handed over, so later changes to infoPairs do not alter the adapter's
            // list.
            adapter.setNewInstance(viewModel.infoPairs.toMutableList())
        }
    }

    /**
     * Shows each pair as label, then value.
     */
    class InfoAdapter : BaseQuickAdapter<Pair<String, String>, BaseDataBindingHolder<ItemImgGenerateInfoBinding>>(R.layout.item_img_generate_info_view) {
        override fun convert(holder: BaseDataBindingHolder<ItemImgGenerateInfoBinding>, item: Pair<String, String>) {
            holder.dataBinding?.titleText?.text = item.first
            holder.dataBinding?.detailText?.text = item.second
        }
    }

    companion object {
        private const val KEY_REQUEST = "request"
        private const val KEY_CREATED_AT = "createdAt"
        private const val KEY_TYPE = "type"

        /**
         * Builds all three arguments that onViewCreated requires.
         */
        fun newInstance(request: String, createdAt: String, type: GenerateImgParamsEnumData) =
            ImgGenerateInfoFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_REQUEST, request)
                    putString(KEY_CREATED_AT, createdAt)
                    putSerializable(KEY_TYPE, type)
                }
            }
    }
}
