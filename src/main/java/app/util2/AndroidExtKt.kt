/*
 * Extension helpers that let code holding a LifecycleOwner, View, Context or Fragment reach a
 * context, fragment manager, toast, activity launch or resource id. The owner-based helpers branch
 * on activity versus fragment, and they return null or do nothing for other owners. Every toast
 * overload ends in Context.showToast, which drops null or blank text.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.symero.activity.base.KarmaBaseActivity

fun Fragment.findViewById(id: Int): View? {
    return view?.findViewById(id)
}

/**
 * A fragment that is not attached has a null activity, so this returns null in that case too.
 */
fun LifecycleOwner.toContext(): Context? {
    return when (this) {
        is FragmentActivity -> this
        is Fragment -> this.activity
        else -> null
    }
}

fun LifecycleOwner.asKarmaActivity(): KarmaBaseActivity? {
    val context = toContext()
    return if (context is KarmaBaseActivity) {
        context
    } else {
        null
    }
}

/**
 * Returns 0 when no drawable of that name exists in the app's package.
 */
fun Context.getDrawableResId(name: String): Int {
    return resources.getIdentifier(name, "drawable", packageName)
}

/**
 * A fragment gives its child manager, so dialogs it shows are nested under it.
 */
fun LifecycleOwner.getFragmentManagerOf(): FragmentManager? {
    return when (this) {
        is FragmentActivity -> this.supportFragmentManager
        is Fragment -> this.childFragmentManager
        else -> null
    }
}

fun Context.getResourceId(name: String, defType: String): Int {
    return resources.getIdentifier(name, defType, packageName)
}

/**
 * With attachToRoot false, this group only supplies layout params, and the caller adds the root
 * view itself.
 */
fun <T : ViewDataBinding> ViewGroup.inflateBinding(layoutId: Int, attachToRoot: Boolean = false): T {
    val layoutInflater = LayoutInflater.from(context)
    return DataBindingUtil.inflate(layoutInflater, layoutId, this, attachToRoot)
}

/**
 * adapterPosition is negative while the holder is unbound or its item has been removed, so this
 * returns false then.
 */
fun RecyclerView.ViewHolder.hasAdapterPosition(): Boolean {
    return this.adapterPosition >= 0
}

/**
 * The dialog class needs a no-argument constructor, and its class name is the tag. Pending
 * transactions run at once, so the dialog is added before this returns.
 */
fun <T : DialogFragment> LifecycleOwner.showDialog(fm: Class<T>) {
    getFragmentManagerOf()?.let {
        fm.newInstance().show(it, fm.name)
        it.executePendingTransactions()
    }
}

fun Context.showToast(
    sequence: CharSequence?,
    duration: Int = Toast.LENGTH_SHORT
) {
    if (!sequence.isNullOrBlank())
        Toast.makeText(this, sequence, duration).show()
}

fun View.showToast(
    sequence: CharSequence?,
    duration: Int = Toast.LENGTH_SHORT
) {
    this.context.showToast(sequence, duration)
}

fun Fragment.showToast(
    sequence: CharSequence?,
    duration: Int = Toast.LENGTH_SHORT
) {
    // Nothing is shown while activity is null.
    this.activity?.showToast(sequence, duration)
}

/**
 * The form screens call with themselves as the first argument.
 */
fun showToast(
    owner: LifecycleOwner,
    sequence: CharSequence?,
    duration: Int = Toast.LENGTH_SHORT
) {
    owner.toContext()?.showToast(sequence, duration)
}

fun LifecycleOwner.startActivity2(intent: Intent): Unit {
    if (this is FragmentActivity) {
        this.startActivity(intent)
    } else if (this is Fragment) {
        this.startActivity(intent)
    }
}

fun LifecycleOwner.startActivityForResult3(
    intent: Intent,
    requestCode: Int,
    options: Bundle? = null
) {
    // Each branch returns, so only one start happens, and a fragment receives the result in its
    // own onActivityResult.
    if (this is Fragment) {
        this.startActivityForResult(intent, requestCode, options)
        return
    }
    if (this is Activity) {
        this.startActivityForResult(intent, requestCode, options)
        return
    }
}

fun Map<String, *>.toBundle(): Bundle {
    val bundle = Bundle()
    // Values of other types, and nulls, are left out: mapOf("a" to 1, "b" to null) yields a bundle
    // holding only a.
    this.forEach { entry ->
        when (entry.value) {
            is String -> bundle.putString(entry.key, entry.value as String)
            is Int -> bundle.putInt(entry.key, entry.value as Int)
            is Long -> bundle.putLong(entry.key, entry.value as Long)
            is Boolean -> bundle.putBoolean(entry.key, entry.value as Boolean)
            is Float -> bundle.putFloat(entry.key, entry.value as Float)
            is Double -> bundle.putDouble(entry.key, entry.value as Double)
            is Char -> bundle.putChar(entry.key, entry.value as Char)
            is Byte -> bundle.putByte(entry.key, entry.value as Byte)
        }
    }
    return bundle
}
