package com.weltavan.niumowang.show.tabshowsingle.adapter.entity

import java.io.Serializable

//列表尾部的描述 数据
class TabShowFooterEn(var footerStr: String?) : Serializable
