/*
 * The list of styles, each a code with display name and icon.
 */
package com.braranor.bose.dataprovider.serverconfig.model

class StyleResp(val data: MutableList<StyleData>?) : BaseDataModel() {
    class StyleData(val code: String?, val name: String?, val icon: String?)
}
