package jp.co.oblato.fenleno.editprofile.jalleza

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.epoxy.EpoxyRecyclerView
import jp.co.oblato.fenleno.R
import app.jalleza.JalleZaBaseFragment
import app.jalleza.JalleZaFragmentArgs
import app.jalleza.JalleZaScrollListener
import transition.BooleanTransition
import transition.SharedElementTransition
import app.ui.binding2.ViewExtensions

/**
 * JalleZaFragment は、バッジをピン留めする画面を表示するフラグメント。
 */
class JalleZaFragment : JalleZaBaseFragment() {

    companion object {
        const val defaultIndex = 0 // デフォルト値を定義
    }

    val viewModel: JalleZaViewModel by viewModels() // JalleZaViewModelのインスタンスを取得

    private val navArgs: JalleZaFragmentArgs by navArgs() // Navigationから受け取る引数

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState) // 親クラスのonCreateを呼び出す

        exitTransition = BooleanTransition(true) // 出るときのトランジションを設定
        reenterTransition = BooleanTransition(false) // 戻るときのトランジションを設定

        // The shared element is drawn with the theme's window background. outValue.data holds a
        // color only when windowBackground resolves to a color value.
        sharedElementEnterTransition = SharedElementTransition().apply {
            val outValue = TypedValue() // カラー情報を取得するためのTypedValue
            requireContext().theme.resolveAttribute(android.R.attr.windowBackground, outValue, true)
            setBackgroundColor(outValue.data) // 背景色をSharedElementTransitionに設定
            index = defaultIndex
        }

        // onCreate also runs again when the fragment is recreated, so the selection is reset to
        // the navigation argument's ID each time.
        viewModel.badgeChooser.setSelectedBadgeId(navArgs.pinnedBadgeId) // 選択すべきバッジのIDを設定
    }

    /**
     * View を構築する。
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return (View.inflate(requireActivity(), R.layout.common_list, null) as EpoxyRecyclerView).also {
            // Must match the transition name of the source screen's shared element, or the
            // shared-element transition does not run.
            it.transitionName = "badge_view" // バッジビューの名前を設定
            recyclerView = it
        }
    }

    override fun onDestroyView() {
        // badgeChooser is held by the ViewModel, which outlives this view, so the adapter is
        // detached before the reference is dropped.
        recyclerView?.setAdapter(null) // アダプターをクリア
        recyclerView = null // RecyclerViewの参照をクリア
        super.onDestroyView() // 親クラスのonDestroyViewを呼び出す
    }

    /**
     * バッジ一覧を ViewModel からロードする。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState) // 親クラスのonViewCreatedを呼び出す

        // Completion returns to the previous screen instead of navigating forward.
        viewModel.completedEvent.observe(viewLifecycleOwner) { findNavController().popBackStack() } // 完了イベントを監視

        // Errors are shown as a short toast and the screen stays open.
        viewModel.errorEvent.observe(viewLifecycleOwner) { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() } // エラーイベントを監視

        recyclerView?.run {
            itemAnimator = null // アニメーションを無効にする
            ViewExtensions.addDivider(this, ContextCompat.getDrawable(requireActivity(), R.drawable.divider)!!) // 区切り線を追加
            setController(viewModel.badgeChooser) // アダプターを設定
            addOnScrollListener(JalleZaScrollListener(this@JalleZaFragment)) // スクロールリスナーを追加
        }
        // Runs on every view creation, including when returning from the back stack.
        viewModel.loadBadges() // バッジをロード
    }

    private var recyclerView: EpoxyRecyclerView? = null // RecyclerViewのインスタンス

}
