package com.braranor.boseai.ui.gallery.imagegenerateinfo.model

/** Which group of a work's generation parameters an ImgGenerateInfoFragment shows. */
enum class GenerateImgParamsEnumData { COMMON, ADVANCED }
