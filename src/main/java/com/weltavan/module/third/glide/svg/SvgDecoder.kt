/*
 * Parses an SVG byte stream into an AndroidSVG SVG object for Glide, claiming every InputStream
 * and wrapping the parsed document in a plain resource.
 */
package com.weltavan.module.third.glide.svg

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import java.io.InputStream

class SvgDecoder : ResourceDecoder<InputStream, SVG> {

    override fun handles(source: InputStream, options: Options): Boolean {
        return true
    }

    /**
     * The requested width and height are ignored, and any exception from getFromInputStream
     * reaches Glide because nothing is caught here.
     */
    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG> {
        val svg = SVG.getFromInputStream(source)
        return SimpleResource(svg)
    }
}
