package com.braranor.boseai.ui.hdprocessing

import com.braranor.boseai.ui.hdprocessing.model.OriginePicMenuData
import com.google.gson.reflect.TypeToken

// Captures the generic type List<OriginePicMenuData> at runtime.
class OriginePicMenuListToken : TypeToken<List<OriginePicMenuData>>()
