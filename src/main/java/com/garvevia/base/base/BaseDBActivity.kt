/*
 * Activity base that inflates its binding through reflection on the subclass's type argument. It
 * makes the activity the binding's lifecycle owner, and it hands Hilt the application's component.
 */
package com.garvevia.base.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.ParameterizedType

/** Data-binding activity (a Hilt host for its fragments): the layout comes from the binding type argument. */
abstract class BaseDBActivity<B : ViewDataBinding> : BaseActivity(), GeneratedComponentManager<Any> {
    lateinit var binding: B

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs the concrete activity to extend BaseDBActivity<SomeBinding> directly; otherwise
        // genericSuperclass is not parameterized and the cast throws.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // Calls the binding's static inflate(LayoutInflater), such as the one on
        // FragmentTvBinding; the receiver is null because the method is static.
        binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as B
        binding.lifecycleOwner = this
        setContentView(binding.root)
    }

    override fun generatedComponent(): Any = (application as GeneratedComponentManager<*>).generatedComponent()
}
