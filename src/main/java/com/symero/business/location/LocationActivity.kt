/*
 * Resolves the device's current location and hands it back to the calling screen as a JSON string
 * in the result intent. The flow starts in onCreate, which checks location settings. A resolvable
 * settings failure opens the system dialog, and onActivityResult either checks again or finishes.
 * Once settings pass, startRequestLocation asks for location permissions. When they are granted,
 * it shows a loading dialog, waits up to timeoutMillis for one fix from fetchLocation, turns the
 * fix into an address with reverseGeocode, and finishes with createResultIntent. Callers read the
 * string back with getLocationInfo.
 */
package com.symero.business.location

import com.google.gson.JsonObject
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.symero.activity.base.KarmaBaseActivity
import ui.dialog.LoadingDialogControl
import ui.dialog.LoadingDialogManager
import app.environments.AppLogger
import app.exception.LocationDisabledException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import app.network.NetworkModule
import permission.PermissionManager
import playgame.free.win.dolphin.R
import app.util2.launchAsync
import app.util2.launchMain
import app.util2.showToast
import java.util.Locale

class LocationActivity : KarmaBaseActivity(), LoadingDialogControl {
    /**
     * Request code used both to launch the settings resolution dialog and to match its answer in
     * onActivityResult.
     */
    private val locationRequestCode = 1234
    private val geocoder by lazy { Geocoder(this, Locale.getDefault()) }
    /**
     * 20 * 1000 = 20000 ms bound on waiting for a fix; on timeout the activity still returns
     * RESULT_OK, but with an empty JSON object.
     */
    private val timeoutMillis: Long = 20 * 1000
    /**
     * Backs the LoadingDialogControl methods below, which just forward to it.
     */
    private val permissionHelper = LoadingDialogManager()


    private fun onLocationSettingsSuccess(locationSettingsResponse: LocationSettingsResponse) {
        startRequestLocation()
        AppLogger.logDebug("locationSettingsResponse->(${locationSettingsResponse})")
    }

    private fun onLocationSettingsFailure(e: Exception) {
        // Only resolvable failures are acted on. Any other failure finishes the activity
        // without a result.
        when (e) {
            is ResolvableApiException -> {
                try {
                    // Shows the system dialog for changing location settings; its outcome arrives
                    // in onActivityResult under locationRequestCode.
                    e.startResolutionForResult(this, locationRequestCode)
                } catch (sendEx: IntentSender.SendIntentException) {
                    e.printStackTrace()
                    finish()
                }
            }
            else -> finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == locationRequestCode) {
            // RESULT_OK runs the settings check again so the success path can continue; result
            // codes other than OK and CANCELED are ignored and the activity stays open.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    requestLocationSettings()
                }
                Activity.RESULT_CANCELED -> {
                    showToast(LocationDisabledException().localizedMessage, Toast.LENGTH_LONG)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PermissionManager.onCreate(this)
        requestLocationSettings()
    }

    override fun onDestroy() {
        // Dismisses the loading dialog in case the activity is destroyed while a location fetch is
        // still pending.
        hideLoading(this)
        super.onDestroy()
    }

    /**
     * The same request feeds both the settings check and the location updates, so the check covers
     * what fetchLocation will ask for: updates every 3000 ms, never faster than 2000 ms.
     */
    private fun createLocationRequest(): LocationRequest {
        val request = LocationRequest.create()
        request.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        val second = 1000L
        request.interval = 3 * second
        request.fastestInterval = 2 * second
        return request
    }

    private fun requestLocationSettings() {
        val builder = LocationSettingsRequest.Builder().addLocationRequest(createLocationRequest())
        val client: SettingsClient = LocationServices.getSettingsClient(this)
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())
        task.addOnSuccessListener {
            onLocationSettingsSuccess(it)
        }
        task.addOnFailureListener {
            onLocationSettingsFailure(it)
        }
    }

    private fun startRequestLocation() {
        // Both coarse and fine location are requested under request code 10; canceling or denying
        // shows a message and finishes without setting a result.
        PermissionManager.checkPermission(this, arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ), 10) {
            onCanceled {
                showToast(getString(R.string.location_permissions_canceled))
                finish()
            }
            onDenied { _, _ ->
                showToast(getString(R.string.location_permissions_denied))
                finish()
            }
            onGranted {
                launchMain {
                    try {
                        showLoadingWithText(this@LocationActivity)
                        // After 20000 ms withTimeoutOrNull cancels fetchLocation and yields null,
                        // which also triggers its cancellation handler that removes the updates.
                        val location = withTimeoutOrNull(timeoutMillis) {
                            fetchLocation()
                        }
                        val locationStr = if (location != null) {
                            // Reverse geocoding runs through launchAsync and is awaited, so
                            // locationStr is always a JSON string before the result is set.
                            launchAsync {
                                reverseGeocode(location)
                            }.await()
                        } else {
                            NetworkModule.plainGson.toJson(Any())
                        }
                        setResult(Activity.RESULT_OK, createResultIntent(locationStr))
                        finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        finish()
                    } finally {
                        hideLoading(this@LocationActivity)
                    }
                }
            }
        }
    }

    /**
     * Suspends until the first location update arrives and returns that result's lastLocation,
     * which may be null.
     */
    private suspend fun fetchLocation(): Location? {
        return suspendCancellableCoroutine {
            val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
            val locationCallback = object : LocationCallback() {
                override fun onLocationAvailability(locationAvailability: LocationAvailability?) {
                    super.onLocationAvailability(locationAvailability)
                    locationAvailability ?: return
                    if (!locationAvailability.isLocationAvailable) {
                        AppLogger.logDebug("onLocationAvailability($locationAvailability)")
                    }
                }

                override fun onLocationResult(locationResult: LocationResult?) {
                    super.onLocationResult(locationResult)
                    // Updates are removed after the first result, so each call delivers at most
                    // one fix.
                    fusedLocationProviderClient.removeLocationUpdates(this)
                    val location = locationResult?.lastLocation
                    // Skips resuming if the coroutine was already canceled, for example by the
                    // timeout, because a canceled continuation must not be resumed.
                    if (it.isActive) {
                        it.resume(location)
                    }
                }
            }
            // Stops updates when the caller cancels, so no callback outlives the wait.
            it.invokeOnCancellation {
                fusedLocationProviderClient.removeLocationUpdates(locationCallback)
            }
            // Callbacks are delivered on the main looper.
            fusedLocationProviderClient.requestLocationUpdates(
                createLocationRequest(),
                locationCallback,
                Looper.getMainLooper()
            )
        }
    }

    private fun reverseGeocode(location: Location): String {
        // maxResults is 1, so the filter below sees at most one address.
        val result = geocoder.getFromLocation(
            location.latitude, location.longitude, 1
        )
        // Keep only addresses whose JSON form has at least one field
        val filteredResults = result.filter {
            val ele = NetworkModule.plainGson.toJsonTree(it)
            val obj = ele as? JsonObject
            val size = obj?.size() ?: 0
            size > 0
        }
        // For example, no usable address gives an empty JSON object, while one address gives that
        // Address serialized by Gson.
        return when {
            filteredResults.isEmpty() -> {
                NetworkModule.plainGson.toJson(Any())
            }
            else -> {
                NetworkModule.plainGson.toJson(filteredResults.first())
            }
        }
    }
    /**
     * The z flag is passed through unchanged to the loading dialog manager.
     */
    override fun showLoadingWithText(activityOrFragment: LifecycleOwner, txt: String, z: Boolean) {
        permissionHelper.showLoadingWithText(activityOrFragment, txt, z)

    }

    override fun hideLoading(activityOrFragment: LifecycleOwner) {
        permissionHelper.hideLoading(activityOrFragment)
    }

    companion object {
        /**
         * Extra key shared by createResultIntent and getLocationInfo.
         */
        private const val KEY_LOCATION_INFO = "KEY_LOCATION_INFO"

        fun createResultIntent(locationStr: String): Intent {
            val resultIntent = Intent()
            resultIntent.putExtra(KEY_LOCATION_INFO, locationStr)
            return resultIntent
        }

        fun getLocationInfo(
            intent: Intent
        ): String {
            // Expects an intent built by createResultIntent; the non-null assertion throws when
            // the extra is absent, as on the canceled paths.
            return intent.getStringExtra(KEY_LOCATION_INFO)!!
        }
    }
}
