package cn.brimetec.chat.kit;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Makes Glide's compiler generate GlideApp, the typed Glide API the app calls.
 */
@GlideModule
public final class KitGlideModule extends AppGlideModule {
}
