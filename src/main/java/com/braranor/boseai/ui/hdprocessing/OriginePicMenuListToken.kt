package com.braranor.boseai.ui.hdprocessing

import com.braranor.boseai.ui.hdprocessing.model.OriginePicMenuData
import token.TypeCapture

// Captures the generic type List<OriginePicMenuData> at runtime.
class OriginePicMenuListToken : TypeCapture<List<OriginePicMenuData>>()
