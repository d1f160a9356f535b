package com.braranor.boseai.ui.hdprocessing

import com.braranor.boseai.ui.hdprocessing.model.ScaleMenuData
import token.TypeCapture

// Captures the generic type List<ScaleMenuData> at runtime.
class ScaleMenuListToken : TypeCapture<List<ScaleMenuData>>()
