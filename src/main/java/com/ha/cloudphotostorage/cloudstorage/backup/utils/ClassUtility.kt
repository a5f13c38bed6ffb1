/*
 * Keeps the app's small persisted settings and runs session actions. Each value lives in its own
 * private SharedPreferences file, except the picture URL, which shares the "username" file under
 * the "url" key. Logout signs out of Firebase and Google when a network is present. It then always
 * clears the stored token, name and picture and restarts at StartActivity, closing the current
 * task's activities. The class also formats byte sizes with thousands separators and maps file
 * categories to icons.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import androidx.core.app.ActivityCompat

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.activities.StartActivity

class ClassUtility {
    companion object {
        fun set_startup_status(ct: Context, is_first_run: String?) {
            val sharedPreferences : SharedPreferences = ct.getSharedPreferences("is_first_run", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            // A null argument is stored as the text "null", because toString on a null reference
            // yields that string; the other setters that call toString behave the same way.
            editor.putString("is_first_run", is_first_run.toString())
            // commit writes synchronously and returns once the value is saved, unlike the apply
            // calls elsewhere, which write in the background.
            editor.commit()
        }

        fun get_pkge_stats(context: Context): String {
            val sharedPreferences =
                context.getSharedPreferences("package", Context.MODE_PRIVATE)
            // Returns an empty string when no package has been stored.
            return sharedPreferences.getString("package", "").toString()
        }

        fun set_pkge_stats(ct: Context, package_id: String?) {
            val sharedPreferences =
                ct.getSharedPreferences("package", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString("package", package_id.toString())
            editor.apply()
        }

        //    Function to retrieve current user's name
        fun get_user_name(context: Context): String {
            val sharedPreferences = context.getSharedPreferences("username",
                Context.MODE_PRIVATE)
            // Falls back to "guest_user" only when no name was ever saved; after logout the stored
            // value is an empty string instead.
            return sharedPreferences.getString("username", "guest_user").toString()
        }

        fun set_user_name(ct: Context, username: String?) {
            val sharedPreferences =
                ct.getSharedPreferences("username", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString("username", username.toString())
            editor.apply()
        }

        fun set_login(ct: Context, getLoginType: String?) {
            val sharedPreferences =
                ct.getSharedPreferences("getLoginType", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString("getLoginType", getLoginType.toString())
            editor.apply()
        }

        fun get_login(context: Context): String {
            val sharedPreferences = context.getSharedPreferences("getLoginType",
                Context.MODE_PRIVATE)
            return sharedPreferences.getString("getLoginType", "").toString()
        }

        fun get_pic(context: Context): String {
            val sharedPreferences =
                context.getSharedPreferences("username", Context.MODE_PRIVATE)
            // Reads from the "username" file, the same file set_user_name writes, but under a
            // separate key.
            return sharedPreferences.getString("url", "").toString()
        }

        fun set_pic(ct: Context, url: String?) {
            val sharedPreferences =
                ct.getSharedPreferences("username", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString("url", url.toString())
            editor.apply()
        }

        //    Function to convert the size to KB / MB / GB...
        fun readable_size(bytes: Long): String {
            var len: String
            var size = bytes
            // Divides by 1024 at most three times and stops at GB, so 5368709120 bytes become
            // 5242880 KB, then 5120 MB, then 5 GB.
            if (size >= 1024) {
                size /= 1024
                len = " KB"
                if (size >= 1024) {
                    size /= 1024
                    len = " MB"
                    if (size >= 1024) {
                        size /= 1024
                        len = " GB"
                    }
                }
            } else {
                len = " B"
            }
            val inString = StringBuilder(size.toString())
            // Inserts a comma every three digits from the right, so 1000 bytes read "1,000 B" and
            // a size of 2048 GB reads "2,048 GB".
            var i = inString.length - 3
            while (i > 0) {
                inString.insert(i, ',')
                i -= 3
            }
            return "$inString$len"
        }

        //    Function to pick Icons for files according to their type and category
        fun pick_icon(fileType: String): Int {
            // Matching is exact and case-sensitive, so any other value, including an empty string,
            // gets the default icon.
            return when (fileType) {
                "image" -> R.drawable.ic_home_images
                "video" -> R.drawable.ic_home_videos
                "audio" -> R.drawable.ic_home_audio
                "docs" -> R.drawable.ic_home_docs
                else -> R.drawable.ic_whiter_svg
            }
        }

        // Function to logout user form the app and go back to the starting page
        fun user_logout(context: Context) {
            // Without a network the remote sign-out calls are skipped, but the local session data
            // is cleared either way.
            if (ClassConstant.check_net(context)) {
                FirebaseAuth.getInstance().signOut()
                GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
                proceed_next(context)
            } else proceed_next(context)
        }

        //    Function to set Authentication token
        fun set_token(ct: Context, identityId: String?) {
            val sharedPreferences: SharedPreferences = ct.getSharedPreferences("IdentityDetails", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            // Stored as given rather than through toString, so get_token returns this value, or an
            // empty string when nothing has been saved.
            editor.putString("identityId", identityId)
            editor.apply()
        }

        //    Function to get current authentication token
        fun get_token(context: Context) : String? {
            val sharedPreferences = context.getSharedPreferences("IdentityDetails", Context.MODE_PRIVATE)
            return sharedPreferences.getString("identityId", "")
        }

        //    private function to proceed after logging out user form the app
        private fun proceed_next(context: Context) {
            // Only the token, name and picture are cleared; the login type, package and startup
            // flag stay stored.
            set_token(context, "")
            set_user_name(context, "")
            set_pic(context, "")
            val next = Intent(context, StartActivity::class.java)
            next.putExtra("IsFromMainScreen", true)
            context.startActivity(next)
            // The cast requires context to be an Activity, or a ClassCastException is thrown after
            // the new activity has already been started; finishAffinity closes this activity and
            // those below it in the task that share its affinity.
            ActivityCompat.finishAffinity(context as Activity)
        }
    }
}
