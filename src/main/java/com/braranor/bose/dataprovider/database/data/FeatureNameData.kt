package com.braranor.bose.dataprovider.database.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A feature name of the catalogue (`feature/names`), stored in AppDatabase's FeatureNameData table. */
@Entity
data class FeatureNameData(
    val id: Int?,
    val type: Int?,
    val category: Int?,
    val icon: String?,
    val name: String?,
    @PrimaryKey val code: String,
    val hashCode: String?,
    val config: String?,
    val isDeleted: Int?,
)
