package com.weltavan.niumowang.im.manager.user

import com.weltavan.niumowang.im.entity.api.IMConnect
import com.weltavan.niumowang.im.entity.api.Token

import java.io.Serializable

/**
 * User related data.<br></br>
 * Token, IM link, etc.
 */
class User : Serializable {
    /**
     * Stays null until UserModelManager stores a non-empty token.
     */
    var token: Token? = null
    /**
     * Stays null until UserModelManager receives IM connection info.
     */
    var imConnect: IMConnect? = null
}
