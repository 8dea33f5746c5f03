/*
 * Holds a type code, a boolean flag and an untyped payload, and reuses them for unrelated jobs.
 * These are a toolbar menu presenter callback, a builder of integer keys, a text direction check,
 * a live data observer that finishes a sign-in activity, and a broadcast receiver registration
 * that a static method can undo. Which constructor ran decides what the payload holds, so each
 * method casts it and only works for the matching setup. The flag means something different per
 * job, from a re-entry guard to a build lock or a default answer.
 */
package app.menu

import actionmenu.OverflowPresenter
import android.content.Context
import android.util.SparseBooleanArray
import androidx.appcompat.widget.ActionMenuView
import androidx.lifecycle.Observer
import auth.PlaceSearchUtils
import broadcast.BroadcastRegistry
import broadcast.ReceiverRecord
import checks.Logger2
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import flags.FlagSet
import loader.ResultLoader
import menu.MenuModel
import menu.PopupHelper
import menu.PresenterCallback
import receivers.RegisteredReceiver
import toolbar.ToolbarMenuCallbacks
import java.io.Serializable

class MenuPresenterHolder : Observer<Any?>, PresenterCallback {

    companion object {
        /**
         * Shared holder read by unregisterPending, which needs it set and its payload holding the
         * registered receiver.
         */
        @JvmField
        var instance: MenuPresenterHolder? = null

        @JvmStatic
        fun wrapSerializable(value: Serializable?): MenuPresenterHolder = MenuPresenterHolder(4, value, true)

        @JvmStatic
        fun wrapObject(c: Any?): MenuPresenterHolder = MenuPresenterHolder(4, c, false)

        @JvmStatic
        fun unregisterPending(context: Context) {
            val inst = instance!!
            inst.flag = false
            if (inst.payload as RegisteredReceiver? != null) {
                val manager = BroadcastRegistry.getInstance(context)
                val request = instance!!.payload as RegisteredReceiver
                synchronized(manager.receivers) {
                    // Removes the receiver's records under the registry's lock, marking each one
                    // dead and dropping matching entries from every action list it filtered on.
                    // Lists are walked backwards so removeAt does not shift unvisited items, and
                    // an action whose list empties is removed from the map.
                    val list = manager.receivers.remove(request) as ArrayList<*>?
                    if (list != null) {
                        for (i in list.size - 1 downTo 0) {
                            val holder = list[i] as ReceiverRecord
                            holder.dead = true
                            for (j in 0 until holder.filter.countActions()) {
                                val action = holder.filter.getAction(j)
                                val holders = manager.actions[action] as ArrayList<*>?
                                if (holders != null) {
                                    for (k in holders.size - 1 downTo 0) {
                                        val h2 = holders[k] as ReceiverRecord
                                        if (h2.receiver === request) {
                                            h2.dead = true
                                            holders.removeAt(k)
                                        }
                                    }
                                    if (holders.size <= 0) {
                                        manager.actions.remove(action)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            instance!!.payload = null
        }
    }

    constructor(type: Int, payload: Any?, flag: Boolean) : super() {
        this.type = type
        this.payload = payload
        this.flag = flag
    }

    constructor(obj: Any?, type: Int) : super() {
        this.type = type
        this.payload = obj
    }

    constructor(type: Int) : super() {
        this.type = type
        // Only type 7 gets the key array that addKey and build use.
        if (type == 7) {
            payload = SparseBooleanArray()
        }
    }

    constructor(flag: Boolean, start: () -> Any?) : super() {
        this.type = 3
        this.flag = flag
        this.payload = start
    }

    /**
     * Type 0 with the algorithm as payload; the flag becomes the answer isRightToLeft gives when
     * no strong character decides.
     */
    constructor(algorithm: DirectionAlgorithm?, groupId: Boolean) : this(algorithm, 0) {
        this.flag = groupId
    }

    constructor(loader: ResultLoader?, callback: PlaceSearchUtils?) : super() {
        this.type = 5
        this.flag = false
        this.payload = callback
    }

    @JvmField
    var type: Int = 0

    @JvmField
    var flag: Boolean = false

    @JvmField
    var payload: Any? = null

    override fun closeMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        // The flag is set while closing, so a nested call made during dismissal returns at once;
        // it is cleared after the panel-closed callback.
        if (flag) return
        flag = true
        val holder = payload as ToolbarMenuCallbacks
        val menuView: ActionMenuView? = holder.decor.toolbar.menuView
        if (menuView != null) {
            val presenter: OverflowPresenter? = menuView.I
            if (presenter != null) {
                presenter.dismissMenus()
                val popup: PopupHelper? = presenter.popupHelper
                if (popup != null && popup.isShowing()) {
                    popup.popup.dismiss()
                }
            }
        }
        holder.windowCallback.onPanelClosed(108, menu)
        flag = false
    }

    override fun openMenu(subMenu: MenuModel): Boolean {
        val holder = payload as ToolbarMenuCallbacks
        holder.windowCallback.onMenuOpened(108, subMenu)
        return true
    }

    fun addKey(permissionResult: Int) {
        // build sets the flag, so any call after build passes false to checkState.
        Logger2.checkState(!flag)
        (payload as SparseBooleanArray).append(permissionResult, true)
    }

    fun build(): FlagSet {
        Logger2.checkState(!flag)
        flag = true
        return FlagSet(payload as SparseBooleanArray)
    }

    fun isLocked(): Boolean = flag

    fun isRightToLeft(str: CharSequence?, startPos: Int): Boolean {
        if (str == null || startPos < 0 || str.length - startPos < 0) {
            throw IllegalArgumentException()
        }
        // Without an algorithm the default held in flag is returned. Otherwise the chars at
        // indices 0 until startPos are scanned up to the first strongly directed one. For "abc"
        // with startPos 3, 'a' has class 0, so the result is false, while a Hebrew letter gives
        // true; only neutral characters fall back to flag.
        if (payload as DirectionAlgorithm? == null) return isLocked()
        var isRtl = 2
        for (i in 0 until startPos) {
            if (isRtl != 2) break
            val directionality = Character.getDirectionality(str[i]).toInt()
            val heuristic = ListenerRegistrationWrapper.defaultHolder
            // 0, 14, 15 are left-to-right classes; 1, 2, 16, 17 are right-to-left classes
            when (directionality) {
                0, 14, 15 -> isRtl = 1
                1, 2, 16, 17 -> isRtl = 0
                else -> isRtl = 2
            }
        }
        return when (isRtl) {
            0 -> true
            1 -> false
            else -> isLocked()
        }
    }

    /**
     * Payload must be the callback passed to the loader constructor; the flag records that the
     * activity has been finished.
     */
    override fun onChanged(value: Any?) {
        val t = payload as PlaceSearchUtils
        value as Void?
        val activity = t.target as SignInHubActivity
        activity.setResult(activity.d, activity.e)
        activity.finish()
        flag = true
    }

    override fun toString(): String {
        return when (type) {
            5 -> (payload as PlaceSearchUtils).toString()
            else -> super.toString()
        }
    }
}
