package com.braranor.boseai.ui.hdprocessing

import com.braranor.boseai.ui.hdprocessing.model.ScaleMenuData
import com.google.gson.reflect.TypeToken

// Captures the generic type List<ScaleMenuData> at runtime.
class ScaleMenuListToken : TypeToken<List<ScaleMenuData>>()
