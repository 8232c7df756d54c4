/*
 * Gives fragments a data-binding view chosen by reflection. onCreateView walks the subclass's
 * generic superclasses to the first type argument that is a ViewDataBinding class. It then calls
 * that class's static inflate(LayoutInflater, ViewGroup, boolean) and ties the binding to the view
 * lifecycle. Subclasses may use binding only after onCreateView has run. retryLoading shows a
 * loading tip and runs its block in the view lifecycle scope, handing the block the dialog.
 */
package com.garvevia.base.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.coroutines.launch
import java.lang.reflect.ParameterizedType

/** Data-binding page: the layout comes from the binding type argument; [binding] is ready from onViewCreated. */
abstract class BaseVmFragment<B : ViewDataBinding> : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Every binding class this fragment is used with needs a static inflate with exactly this
        // signature, or getMethod throws NoSuchMethodException.
        val inflate = bindingClass().getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        // Passing false keeps the root unattached, because the fragment manager adds the returned
        // view to the container itself.
        binding = inflate.invoke(null, inflater, container, false) as B
        // Lets LiveData read by binding expressions update the views only while the view lifecycle
        // is active, and stops it when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    private fun bindingClass(): Class<*> {
        // Example: for class A : BaseVmFragment<FooBinding>, the first step finds FooBinding. For
        // class A : Mid() with Mid : BaseVmFragment<FooBinding>, A's superclass is the plain class
        // Mid, so the else branch climbs to Mid's superclass and finds FooBinding there. Only the
        // first type argument of each level is checked.
        var type = javaClass.genericSuperclass
        while (true) {
            if (type is ParameterizedType) {
                val arg = type.actualTypeArguments.firstOrNull()
                if (arg is Class<*> && ViewDataBinding::class.java.isAssignableFrom(arg)) return arg
                type = (type.rawType as Class<*>).genericSuperclass
            } else {
                type = (type as Class<*>).genericSuperclass
            }
        }
    }

    fun finish() = requireActivity().finish()

    /** Shows a loading tip with [message] while [block] runs; the block dismisses it. */
    fun retryLoading(message: String, block: suspend (Dialog) -> Unit) {
        val dialog = QMUITipDialog.Builder(requireContext())
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(message)
            .create(false)
        dialog.show()
        // The block is cancelled with the view; the dialog is left open here.
        viewLifecycleOwner.lifecycleScope.launch { block(dialog) }
    }
}
