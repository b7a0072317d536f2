/*
 * Wraps one private SharedPreferences file, opened lazily from the application instance, behind
 * typed get and put helpers. Every put and remove uses apply(), so the in-memory value changes at
 * once and the disk write happens in the background. The unsuffixed methods forward to the
 * matching "2" variants. clearCachedKeys drops a fixed set of cached keys in one edit and leaves
 * all other keys in place.
 */
package karma.core

import android.content.Context
import com.symero.SymeRoApplication

object AppPrefs {
    /** The form Java callers and `KarmaPrefs.instance` use. */
    @JvmField
    val instance: AppPrefs = this

    /**
     * The file is opened on first access, so SymeRoApplication.instance must be usable before any
     * method here is first called.
     */
    private val sharedPreferences by lazy {
        SymeRoApplication.instance
            .getSharedPreferences("karma_spf", Context.MODE_PRIVATE)
    }

    fun getPreferences()=sharedPreferences

    /**
     * All eight removals share one editor and one apply(), so they are committed together.
     */
    fun clearCachedKeys(){
        getPreferences().edit()
            .remove("key_store_url")
            .remove("key_store_url_changed")
            .remove("key_unlock_list_url")
            .remove("key_unlock_list_url_changed")
            .remove("key_merge_times")
            .remove("key_rating_day")
            .remove("key_offline_time_millis")
            .remove("key_checkin_time_millis")
            .apply()
    }

    fun getString2(key:String,defaultValue:String?=null):String?
    {
        return  getPreferences().getString(key,defaultValue)
    }
    fun putString2(key:String,value:String)
    {
        getPreferences().edit().putString(key,value).apply()
    }
    /**
     * A missing key yields -1 unless the caller passes another default; getLong below always uses
     * -1.
     */
    fun getLong2(key:String,defaultValue:Long=-1):Long
    {
        return getPreferences().getLong(key,defaultValue)
    }
    fun getBoolean2(key:String,defaultValue:Boolean):Boolean
    {
        return getPreferences().getBoolean(key,defaultValue)
    }

    fun getFloat2(key:String,defaultValue:Float):Float
    {
        return getPreferences().getFloat(key,defaultValue)

    }
    fun getInt2(key:String,defaultValue:Int):Int
    {
        return getPreferences().getInt(key,defaultValue)

    }
    /**
     * Despite its name, the Boolean parameter is the value that gets stored, not a fallback.
     */
    fun putBoolean2(key:String,defaultValue:Boolean){
        getPreferences().edit().putBoolean(key,defaultValue).apply()
    }
    fun putInt2(key:String,value:Int)
    {
        getPreferences().edit().putInt(key,value).apply()

    }
    fun putLong2(key:String,value:Long){
        getPreferences().edit().putLong(key,value).apply()
    }
    /**
     * No default is passed on, so a missing key returns null.
     */
    fun getString(key:String)=getString2(key)
    fun putString(key:String,value:String)=putString2(key,value)
    fun getBoolean(key:String,defaultValue:Boolean)=getBoolean2(key,defaultValue)
    fun putBoolean(key:String,value:Boolean)=putBoolean2(key,value)
    fun getFloat(key:String,defaultValue:Float)=getFloat2(key,defaultValue)
    fun getLong(key:String)=getLong2(key)
    fun remove2(key:String){
        getPreferences().edit().remove(key).apply()
    }


    /**
     * A missing token yields "" because the default is non-null, which is what the !! relies on.
     */
    val pushToken:String get()=getString2("KEY_PUSH_TOKEN","")!!
    fun savePushToken(token:String)
    {
        putString2("KEY_PUSH_TOKEN",token)
    }

}
