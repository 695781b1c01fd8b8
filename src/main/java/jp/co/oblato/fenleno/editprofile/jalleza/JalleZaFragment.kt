/*
 * Shows a badge list for picking a pinned badge, starting from the badge id passed in navigation
 * arguments. onCreate hands that id to the view model's badge chooser before any view exists.
 * onCreateView gives the recycler a transition name for the shared-element container transform.
 * onViewCreated then attaches the chooser as the list's controller, routes completion and error
 * events to JalleZaResultCallback, and starts loading. The recycler reference is held only while
 * the view exists.
 */
package jp.co.oblato.fenleno.editprofile.jalleza

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.epoxy.EpoxyRecyclerView
import jp.co.oblato.fenleno.R
import app.jalleza.Hilt_JalleZaFragment
import app.jalleza.JalleZaResultCallback
import app.jalleza.JalleZaFragmentArgs
import app.jalleza.JalleZaScrollListener
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialSharedAxis
import app.ui.binding2.ViewExtensions

/**
 * JalleZaFragment は、バッジをピン留めする画面を表示するフラグメント。
 */
class JalleZaFragment : Hilt_JalleZaFragment() {

    companion object {
        /**
         * Used only as the scrim color; the ARGB value 0 is fully transparent, so the screen
         * behind is not dimmed.
         */
        const val defaultIndex = 0 // デフォルト値を定義
    }

    val viewModel: JalleZaViewModel by viewModels() // JalleZaViewModelのインスタンスを取得

    private val navArgs: JalleZaFragmentArgs by navArgs() // Navigationから受け取る引数

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState) // 親クラスのonCreateを呼び出す

        // These axis slides apply while another screen covers this one and when it comes back.
        // Entering this screen uses the container transform below instead.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true) // 出るときのトランジションを設定
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false) // 戻るときのトランジションを設定

        // Both container colors come from the theme's window background, so the shape that morphs
        // from the source view matches this screen's background.
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            val outValue = TypedValue() // カラー情報を取得するためのTypedValue
            requireContext().theme.resolveAttribute(android.R.attr.windowBackground, outValue, true)
            setAllContainerColors(outValue.data) // 背景色を設定
            scrimColor = defaultIndex
        }

        // Runs on every fragment creation, before any list is built, so the chooser already has
        // the argument's id when badges load.
        viewModel.badgeChooser.setSelectedBadgeId(navArgs.pinnedBadgeId) // 選択すべきバッジのIDを設定
    }

    /**
     * View を構築する。
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return (View.inflate(requireActivity(), R.layout.common_list, null) as EpoxyRecyclerView).also {
            // Shared-element transitions pair views by name, so this must stay equal to the name
            // on the view this screen opens from.
            it.transitionName = "badge_view" // バッジビューの名前を設定
            recyclerView = it
        }
    }

    override fun onDestroyView() {
        // The adapter is detached before the field is cleared, so the destroyed recycler no longer
        // holds the chooser's adapter.
        recyclerView?.setAdapter(null) // アダプターをクリア
        recyclerView = null // RecyclerViewの参照をクリア
        super.onDestroyView() // 親クラスのonDestroyViewを呼び出す
    }

    /**
     * バッジ一覧を ViewModel からロードする。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState) // 親クラスのonViewCreatedを呼び出す

        // Completion tells the edit-profile screen to reload, then returns to it.
        viewModel.completedEvent.observe(viewLifecycleOwner) {
            // The callback runs while this fragment is still on the back stack; popBackStack only
            // follows it.
            JalleZaResultCallback(this, 0)(it)
            findNavController().popBackStack()
        } // 完了イベントを監視

        // Errors are shown as a toast and the screen stays open.
        viewModel.errorEvent.observe(viewLifecycleOwner) { JalleZaResultCallback(this, 1)(it) } // エラーイベントを監視

        recyclerView?.run {
            itemAnimator = null // アニメーションを無効にする
            ViewExtensions.addDivider(this, ContextCompat.getDrawable(requireActivity(), R.drawable.divider)!!) // 区切り線を追加
            // The chooser is attached before loadBadges runs.
            setController(viewModel.badgeChooser) // アダプターを設定
            addOnScrollListener(JalleZaScrollListener(this@JalleZaFragment)) // スクロールリスナーを追加
        }
        viewModel.loadBadges() // バッジをロード
    }

    private var recyclerView: EpoxyRecyclerView? = null // RecyclerViewのインスタンス

}
