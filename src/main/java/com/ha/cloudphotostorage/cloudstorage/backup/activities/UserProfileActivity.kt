/*
 * Fills in the name, login type and picture from ClassUtility, and shows or hides the banner by
 * flag and package. On continue it fetches the current user's id token and hands it to check_cog.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.bumptech.glide.Glide
import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.utils.BaseActivity
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassUtility
import com.ha.cloudphotostorage.cloudstorage.backup.utils.MyApplication
import com.mikhaellopez.circularimageview.CircularImageView

/**
 * Shows the signed-in user; continue signs the user's id token in to the identity pool
 * (check_cog), which opens the home screen.
 */
class UserProfileActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile)

        findViewById<TextView>(R.id.tv_name).text = ClassUtility.get_user_name(this)
        findViewById<TextView>(R.id.tv_login_type).text = ClassUtility.get_login(this)
        // Any Glide exception is swallowed, so a failing picture load does not stop the rest of
        // onCreate.
        try {
            Glide.with(this)
                .load(ClassUtility.get_pic(this))
                .placeholder(R.drawable.ic_guest_user)
                .centerCrop()
                .into(findViewById<CircularImageView>(R.id.civ_profile))
        } catch (e: Exception) {
        }
        chek_version()

        // Same gating as the start screen, but with its own profile_banner flag.
        if (MyApplication.profile_banner && ClassUtility.get_pkge_stats(this) == "basic") {
            init_banner("bottom")
        } else {
            findViewById<View>(R.id.banner_layout).visibility = View.GONE
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<AppCompatButton>(R.id.acb_continue).setOnClickListener {
            // getIdToken(false) returns the cached token unless it has expired. If fetch_fb_user
            // gives null, the whole chain is null and the elvis shows the login error. Otherwise a
            // successful task passes the token on and a failed one shows the server error.
            fetch_fb_user()?.getIdToken(false)?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    check_cog(task.result.token.toString())
                } else {
                    set_message(this, getString(R.string.server_error))
                }
            } ?: set_message(this, getString(R.string.login_error))
        }
    }
}
