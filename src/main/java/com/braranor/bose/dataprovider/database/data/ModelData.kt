package com.braranor.bose.dataprovider.database.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A drawing model of the catalogue (`md/list`), stored in AppDatabase's ModelData table. */
@Entity
data class ModelData(
    @PrimaryKey val id: Int,
    val type: Int?,
    val name: String?,
    val icon: String?,
    val code: String?,
    val hashCode: String?,
    val config: String?,
    val sortBy: String?,
    val isDeleted: Int?,
)
