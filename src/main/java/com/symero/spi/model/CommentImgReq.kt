/*
 * Bundles an image file with an optional size and the uploader's name, token and uid.
 */
package com.symero.spi.model

import java.io.File

data class CommentImgReq(
    var file: File,
    var width:Int?,
    var height:Int?,
    var userName:String="demo_user",
    var userToken:String="YOUR_USER_TOKEN",
    var uid:Long?
)
