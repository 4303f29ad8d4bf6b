/*
 * Registers an empty Glide app module so Glide's annotation processor generates the app's
 * generated API.
 */
package com.velteria.seniorscard.utils

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyAppGlideModule : AppGlideModule()
