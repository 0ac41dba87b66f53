/*
 * Routes every value emitted by a flow to one of several behaviours chosen by the integer kind.
 * The constructor's state and target are cast to whatever the chosen branch needs, so a caller
 * must pair each kind with objects of the matching types or a ClassCastException is thrown. Kind 0
 * keeps a running list of d_2 and e_2 events, kinds 1 to 4 forward values to held objects, and
 * kinds 5 and 6 wrap another collector or a predicate. Kind 7 rebuilds the detail screen from a
 * selection, reloading only the parts whose ids changed, and any other kind turns preferences into
 * Settings.
 */
package app.flow

import B.d_2
import B.e_2
import B.j
import B.l_2
import B.m_2
import B.n_2
import B.o_2
import M.D_2
import O.A_2
import O.w_2
import P.Z_2
import android.graphics.Color
import detail.DetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import model.Changes
import model.ColorVariant
import model.DetailEntity
import model.DetailItem
import model.GeoPoint
import model.Record
import model.Selection
import settings.Settings
import settings.SettingsKeys
import tasks.CheckSession
import tasks.LoadDetail
import tasks.LoadRecord
import ui.DetailState
import util.Labels
import java.util.Date

class ContinuationDispatch(
    val kind: Int,
    val state: Any?,
    val target: Any?
) : FlowCollector<Any?> {

    /**
     * Fixes kind 6, storing the predicate as state and the result holder as target.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(6, predicate, result)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The same list instance receives every emission, so it holds the d_2 events whose
                // matching e_2 has not arrived yet; for example, d_2 followed by an e_2 whose a
                // equals it leaves the list empty and publishes false.
                val calls = state as ArrayList<Any?>
                when (value) {
                    is d_2 -> calls.add(value)
                    is e_2 -> calls.remove(value.a)
                }
                (target as Z_2).value = calls.isNotEmpty()
            }
            1 -> (state as H2.e_2).c(target as L2.o_2, (value as H2.c_2))
            2 -> {
                // The incoming value is compared with the one the binder already holds, and only a
                // difference that passes both T3.a_2.E checks launches D_2 in the scope.
                val phoneRaw = (value as i0.c_2).a
                val binder = state as x.c_2
                val stored = (binder.d() as i0.c_2).a

                if (T3.a_2.E(stored) && T3.a_2.E(phoneRaw) &&
                    i0.c_2.e(stored) != i0.c_2.e(phoneRaw)
                ) {
                    (target as CoroutineScope).launch(
                        block = D_2(binder, phoneRaw, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    // Otherwise the incoming value is stored directly, wrapped in a new i0.c_2.
                    binder.e(i0.c_2(phoneRaw))
                }
            }
            3 -> {
                val config = state as O.a_2
                when (value) {
                    is m_2 -> {
                        // The manager is created on the first m_2 and cached in config.u, so later
                        // m_2 values reuse it.
                        val manager = config.u ?: A_2.a(config.t).also { config.u = it }
                        val renderer = manager.a(config)
                        renderer.b(value, config.p, config.x, config.y, (config.r.value as j0.t_2).a, (config.s.value as O.h_2).d, config.z)
                        config.v.value = renderer
                    }
                    is n_2 -> (config.v.value as O.t_2?)?.d()
                    is l_2 -> (config.v.value as O.t_2?)?.d()
                    else -> config.o.b(value as j, target as CoroutineScope)
                }
            }
            4 -> {
                val fragment = state as w_2
                when (value) {
                    is o_2 -> {
                        if (fragment.I) fragment.r0(value)
                        else fragment.J.a(value)
                    }
                    else -> {
                        // The sheet is built once and cached in F, so n8.k_2.K(fragment) runs only
                        // on that first build.
                        val sheet = fragment.F ?: D.p_2(fragment.E, fragment.B).also {
                            n8.k_2.K(fragment)
                            fragment.F = it
                        }
                        sheet.b(value as j, target as CoroutineScope)
                    }
                }
            }
            5 -> {
                // remembers a failure thrown downstream before passing it on
                try {
                    (state as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (target as Ref.ObjectRef<Throwable?>).element = e
                    // Rethrowing keeps the failure visible upstream after it has been recorded in
                    // the holder.
                    throw e
                }
            }
            6 -> {
                // stores the first matching value and stops the collection
                if ((state as suspend (Any?) -> Boolean)(value)) {
                    (target as Ref.ObjectRef<Any?>).element = value
                    throw X7.a_2(this)
                }
            }
            7 -> {
                // The value must be a Pair, whose second element forces a detail reload even when
                // the detail id is unchanged.
                val pair = value as Pair<Selection, Boolean>
                val selection = pair.first
                val force = pair.second
                val viewModel = target as DetailViewModel
                val previous = viewModel.lastSelection
                val changes = Changes()
                changes.recordChanged = false
                changes.detailChanged = false
                changes.extraChanged = false
                // On the first emission previous is null, so each id counts as changed only if it
                // is itself non-null, because null != null is false.
                if (selection.recordId != previous?.recordId) {
                    changes.recordChanged = true
                }
                if (selection.extraId != previous?.extraId) {
                    changes.extraChanged = true
                }
                if (selection.detailId != previous?.detailId) {
                    changes.detailChanged = true
                }
                // The selection is saved before any loading so that the next emission compares its
                // ids against this one.
                viewModel.lastSelection = selection
                viewModel.editable = DetailViewModel.isEditable(viewModel)
                val collector = state as FlowCollector<DetailState>

                // reload only the parts whose ids changed
                if (changes.recordChanged) {
                    val recordId = selection.recordId
                    // When the new record id is null, the previously loaded record stays in place.
                    if (recordId != null) {
                        val recordDao = viewModel.recordDao
                        viewModel.record = withContext(
                            Dispatchers.IO,
                            LoadRecord(recordDao, recordId, null) as suspend CoroutineScope.() -> Record?
                        )
                        // The link is marked active only when the record has a link and the device
                        // reports being online.
                        viewModel.record?.let { it.linkActive = it.link != null && viewModel.device.isOnline() }
                        viewModel.record?.let {
                            it.cameraAvailable = viewModel.device.context.packageManager
                                .hasSystemFeature("android.hardware.camera.any")
                        }
                    }
                }

                val detailId = selection.detailId
                if ((force || changes.detailChanged) && detailId != null) {
                    val entity = withContext(
                        Dispatchers.IO,
                        LoadDetail(viewModel.detailDao, detailId, null) as suspend CoroutineScope.() -> DetailEntity?
                    )
                    if (entity != null) {
                        val latitude = entity.latitude
                        // A location is built only when both latitude and longitude are present.
                        val location = if (latitude != null) {
                            val longitude = entity.longitude
                            if (longitude != null) GeoPoint(latitude, longitude) else null
                        } else {
                            null
                        }
                        // The empty id, current date and default flags are placeholders, and
                        // several are overwritten below.
                        val item = DetailItem(
                            "", entity.name, Date(), entity.address, entity.note, entity.kind, entity.phone,
                            entity.description ?: "", null, location, -1, emptyList(), false, false, false, false
                        )
                        val categoryId = entity.categoryId
                        val category = if (categoryId != null) viewModel.categories.findById(categoryId) else null
                        val labelCode = entity.labelCode
                        // A non-zero label code takes priority over the category name, and a
                        // missing category falls back to the fixed literal.
                        item.title = if (labelCode != 0) {
                            Labels.label(labelCode)
                        } else {
                            category?.displayName() ?: "Nezn\u00e1m\u00fd"
                        }
                        item.date = entity.createdAt
                        item.actionsEnabled = viewModel.device.isOnline()
                        item.cameraAvailable = viewModel.device.context.packageManager
                            .hasSystemFeature("android.hardware.camera.any")
                        item.shareEnabled = viewModel.device.isOnline()
                        val sessionActive = withContext(
                            Dispatchers.IO,
                            CheckSession(viewModel.session, null) as suspend CoroutineScope.() -> Boolean
                        )
                        // Highlighting needs an active session, an editable view model and an
                        // entity kind of exactly 2.
                        item.highlighted = sessionActive && DetailViewModel.isEditable(viewModel) && entity.kind == 2
                        if (category != null) {
                            // the last variant of type 0 gives the main color, the rest stay as extra colors
                            var primary: ColorVariant? = null
                            val variants = category.variants()
                            if (variants != null) {
                                // The loop keeps the last type-0 variant, so for variant types [0,
                                // 1, 0] the third variant becomes primary.
                                for (variant in variants) {
                                    if (variant.type() == 0) {
                                        primary = variant
                                    }
                                }
                            }
                            // Without a type-0 variant the category's hex string is parsed, and
                            // Color.parseColor throws IllegalArgumentException on an unparseable
                            // value.
                            item.color = if (primary != null) primary.color() else Color.parseColor(category.colorHex())
                            // The primary variant is removed from the list returned by variants()
                            // before the remainder is copied into item.colors.
                            category.variants()?.remove(primary)
                            item.colors = category.variants()?.toList() ?: emptyList()
                        }
                        viewModel.detail = item
                    }
                }

                val extraId = selection.extraId
                // The extra part is reloaded only when its id changed, since the force flag
                // applies to the detail alone.
                if (changes.extraChanged && extraId != null) {
                    viewModel.extra = viewModel.extraRepository.load(extraId)
                    viewModel.extra?.let {
                        it.cameraAvailable = viewModel.device.context.packageManager
                            .hasSystemFeature("android.hardware.camera.any")
                    }
                }

                val sessionValid = viewModel.session.G()
                // The screen counts as available only with a valid session and at least one of
                // detail or record loaded.
                viewModel.available = sessionValid && (viewModel.detail != null || viewModel.record != null)
                if (DetailViewModel.isEditable(viewModel)) {
                    DetailViewModel.loadExtras(viewModel)
                }

                val status = viewModel.record?.status
                var title = viewModel.detail?.title
                // Any record status other than null or 7 makes the record title win, so status 3
                // shows the record title or Labels.label(0); otherwise an empty or missing detail
                // title also falls back to Labels.label(0).
                if (status != null && status != 7) {
                    title = viewModel.record?.title ?: Labels.label(0)
                } else if (title.isNullOrEmpty()) {
                    title = Labels.label(0)
                }
                viewModel.title = title
                // The subtitle is taken first from T3.a_2.L of the detail subtitle, then from the
                // record, then from Labels.label(0).
                viewModel.subtitle = T3.a_2.L(viewModel.detail?.subtitle) ?: viewModel.record?.subtitle ?: Labels.label(0)
                // Exactly one state is emitted per incoming pair, after all reloads have finished.
                collector.emit(viewModel.buildState())
            }
            else -> {
                // The preference stored under the selection key is read as a nullable String and
                // wrapped in Settings for the downstream collector.
                val preferences = value as J1.b_2
                val settings = Settings(preferences.a(SettingsKeys.SELECTION) as String?)
                (state as FlowCollector<Settings>).emit(settings)
            }
        }
    }
}
