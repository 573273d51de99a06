/*
 * Models one home-page floor with its display fields, its rooms and a selected room, and can be
 * written to a Parcel. The selection is stored only as an index into rooms: selectRoom reads it
 * with bounds checks, and setSelectRoom sets it by finding an equal room. Since rooms is mutable,
 * later list edits can leave the index on another room or out of range.
 */
package com.weltavan.niumowang.home.common.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 首页楼层实体
 */
@Parcelize
data class HomeFloorEn(
        /**
         * 楼层id
         */
        val id: String? = null,

        /**
         * 楼层标题
         */
        val title: String? = null,

        /**
         * 楼层类型 TYPE_NO_TITLE无标题TYPE_COMMON有标题和切换TYPE_SUB_IMAGE有子标题跟icon
         */
        val type: String? = null,

        /**
         * 副标题
         */
        val subTitle: String? = null,

        /**
         * icon
         */
        val subImage: String? = null,

        /**
         * 房间列表
         */
        val rooms: MutableList<HomeRoomEn>? = null,

        /**
         * 当前选中的房间下标
         */
        private var localSelectIndex: Int = 0,
) : Parcelable {

        /**
         * Gives null rather than throwing when rooms is null or empty or the index is outside it,
         * e.g. index 2 with two rooms.
         */
        val selectRoom: HomeRoomEn?
                get() = if (rooms.isNullOrEmpty() || localSelectIndex < 0 || localSelectIndex >= rooms.size) {
                        null
                } else {
                        rooms[localSelectIndex]
                }

        fun setSelectRoom(selectRoomEn: HomeRoomEn?) {
                if (rooms.isNullOrEmpty() || selectRoomEn == null) {
                        localSelectIndex = 0
                } else {
                        // Matching uses data-class equality, so the first room with equal fields
                        // is chosen.
                        rooms.indices.firstOrNull { index -> rooms[index] == selectRoomEn }
                                ?.let {
                                        localSelectIndex = it
                                        return
                                }
                        // A room not found in the list falls back to index 0.
                        localSelectIndex = 0
                }
        }

        fun getLocalSelectIndex(): Int = localSelectIndex

        companion object {
                /** 类型：无标题 */
                const val TYPE_NO_TITLE = "NO_TITLE"

                /** 类型：通用楼层 */
                const val TYPE_COMMON = "COMMON"

                /** 类型：带子标题、iocn的楼层 */
                const val TYPE_SUB_IMAGE = "SUB_IMAGE"
        }
}
