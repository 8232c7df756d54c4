/*
 * Hosts one fragment chosen at run time. onCreate builds a bare container and, on first creation
 * only, asks the fragment factory for the fragment named in the intent. It then places that
 * fragment in the container at once.
 */
package com.garvevia.base.base

import android.os.Bundle
import android.widget.FrameLayout
import com.garvevia.base.R
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.internal.GeneratedComponentManager

/** Hosts the fragment whose class name is the `fragmentClass` extra; the fragment reads the other extras. */
@AndroidEntryPoint
class FragmentAttachActivity : BaseActivity(), GeneratedComponentManager<Any> {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.frameContent }
        setContentView(container)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would duplicate it.
        if (savedInstanceState == null) {
            val name = intent.getSerializableExtra("fragmentClass") as String
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
            supportFragmentManager.beginTransaction().replace(container.id, fragment).commitNow()
        }
    }

    /**
     * Hands out the application's component, so injection for this activity resolves against it.
     */
    override fun generatedComponent(): Any = (application as GeneratedComponentManager<*>).generatedComponent()
}
