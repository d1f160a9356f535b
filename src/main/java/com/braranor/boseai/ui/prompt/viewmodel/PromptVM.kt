/*
 * Reads the prompt catalog from the asset robot_prompt.json and turns it into categories. Each
 * category holds a flat list of group headers and prompt items, and the result is published
 * through a LiveData. Callers observe getRobotPrompt() and then call loadPrompts(). If parsing
 * throws, the stack trace is printed and nothing is posted.
 */
package com.braranor.boseai.ui.prompt.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.braranor.bose.commontools.utils.AssetUtils
import com.braranor.boseai.ui.prompt.model.PromptCategoryBean
import com.braranor.boseai.ui.prompt.model.RobotPromptCategory
import com.braranor.boseai.ui.prompt.model.RobotPromptItem
import com.google.gson.reflect.TypeToken

class PromptVM(val app: Application) : AndroidViewModel(app) {

    /**
     * Created lazily on first access; every caller of getRobotPrompt shares this one instance.
     */
    private val robot_prompt by lazy { MutableLiveData<List<RobotPromptCategory>>() }

    fun getRobotPrompt(): MutableLiveData<List<RobotPromptCategory>> {
        return robot_prompt
    }

    fun loadPrompts() {
        val json = AssetUtils.readText(app, "robot_prompt.json")
        try {
            // The TypeToken subclass keeps the generic List type for Gson at runtime.
            val items = Gson().fromJson<List<PromptCategoryBean>>(json, PromptCategoryListToken().type)
            val list = mutableListOf<RobotPromptCategory>()
            for (index in items.indices) {
                val item = items[index]
                val category = RobotPromptCategory()
                category.titleCN = item.key
                category.titleEN = item.en
                // Only the first category starts selected; with three categories, only index 0
                // does.
                category.isSelected = index == 0
                category.count = 0
                val categoryItems = mutableListOf<RobotPromptItem>()
                // A group with key "A" and two prompts yields three entries: a type 0 header for
                // "A", then two type 1 items.
                for (it in item.value) {
                    // group header entry (type 0) followed by its prompt entries (type 1)
                    categoryItems.add(RobotPromptItem(it.key, it.key, false, 0))
                    categoryItems.addAll(it.value.map { data ->
                        RobotPromptItem(data.key, data.value, false, 1)
                    })
                }
                category.list = categoryItems
                list.add(category)
            }
            // postValue hands the list to the main thread, so loadPrompts may run on a background
            // thread.
            getRobotPrompt().postValue(list)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class PromptCategoryListToken : TypeToken<List<PromptCategoryBean>>()

}
