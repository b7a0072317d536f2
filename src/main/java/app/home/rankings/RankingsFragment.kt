/*
 * Shows three ranking lists (invitation, dividend and coin) in a view flipper whose child is
 * picked by a tab group, plus a self-rank header bound to binding.ranking. Data flows one way: the
 * fragment asks RankingsViewModel for the shown tab, and LiveData observers tied to the view
 * lifecycle push lists into three RankingAdapter instances, self ranks into the header and loading
 * flags into the swipe-refresh spinners. The flipper's displayedChild is the state that
 * loadCurrentTab and showSelfRank both read, so it must be set before either runs. Loading dialogs
 * go through a LoadingDialogManager.
 */
package app.home.rankings

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.cache.CacheRegistry
import app.databinding.RankingBinding
import app.exception.AuthException
import app.profile.SettingViewModel
import app.util2.showToast
import rankings.RankingsViewModel
import com.symero.SymeRoApplication
import com.symero.spi.model.GameDataModel
import com.symero.ui.layout.FixLinearLayoutManager
import karma.core.BindStateLoginRequired
import karma.core.ShareHelper
import karma.ui.BannerDialogFragment
import playgame.free.win.dolphin.R
import ui.dialog.LoadingDialogControl
import ui.dialog.LoadingDialogManager

class RankingsFragment : BannerDialogFragment(), LoadingDialogControl,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RankingBinding
    val presenter = LoadingDialogManager()
    /**
     * Created on first use with the fragment as owner, so the same RankingsViewModel and its held
     * values outlive a recreated view.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(RankingsViewModel::class.java)
    }

    /**
     * Each adapter is built once per fragment and kept across view recreation; friendsAdapter
     * feeds the dividend list and countryAdapter the coin list.
     */
    val worldAdapter by lazy { RankingAdapter() }
    val friendsAdapter by lazy { RankingAdapter() }
    val countryAdapter by lazy { RankingAdapter() }
    /**
     * All three swipe layouts share this listener, so a pull on any of them reloads only the tab
     * the flipper shows, with fromUser false.
     */
    override fun onRefresh() {
        loadCurrentTab(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_rankings, container, false)
        return binding.root
    }

    /**
     * Reloads when the fragment is shown again after being hidden; hiding it starts no request.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            loadCurrentTab(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyTypefaces()
        observeViewModel()

        binding.refreshCoin.setOnRefreshListener(this)
        binding.refreshDividend.setOnRefreshListener(this)
        binding.refreshInvitation.setOnRefreshListener(this)

        binding.tvTitle.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Shares only when the invitation code is non-blank and the fragment is still attached to
        // an activity; otherwise the tap does nothing.
        binding.btnInvite.setOnClickListener {
            val code = SettingViewModel.getInvitationCode()
            val activity = activity
            if (!code.isNullOrBlank() && activity != null) {
                ShareHelper.shareInvitationCode(activity, code!!)
            }
        }

        // A missing cache entry yields a null currencyUnit, which then goes to the header text and
        // to the adapters set below.
        val gameModel: GameDataModel? = CacheRegistry.gameDataStore.get() as GameDataModel?
        val currencyUnit = gameModel?.currencyUnit
        binding.setRankingText(currencyUnit)

        // The invitation list shows worldAdapter, which is filled from inviteRankings, and its
        // spinner follows inviteLoading.
        binding.recyclerInvitation.apply {
            layoutManager = FixLinearLayoutManager(context)
            worldAdapter.currencyUnit = currencyUnit
            adapter = worldAdapter
        }


        binding.recyclerDividend.apply {
            layoutManager = FixLinearLayoutManager(context)
            friendsAdapter.currencyUnit = currencyUnit
            adapter = friendsAdapter
        }

        binding.recyclerCoin.apply {
            layoutManager = FixLinearLayoutManager(context)
            adapter = countryAdapter
        }

        // Maps the checked button to a flipper index, for example tab_3 gives 2, the coin list;
        // any other id falls to 0. The flipper is switched first because showSelfRank and
        // loadCurrentTab read displayedChild.
        binding.tabGroup.setOnCheckedChangeListener { group, checkedId ->
            val index = when (checkedId) {
                R.id.tab_2 -> 1
                R.id.tab_3 -> 2
                else -> 0
            }
            binding.viewFlipper.displayedChild = index
            showSelfRank()
            loadCurrentTab(false)
        }
        // Loads the first tab once the observers above are registered, so the result reaches the
        // adapters.
        loadCurrentTab(false)
    }

    // Shows the held self rank of the tab the flipper currently shows.
    private fun showSelfRank() {
        // Uses the value each LiveData holds now, so on tab 1 before dividendSelfRank arrives the
        // header gets null; the self-rank observers call this again when a value comes.
        binding.ranking = when (binding.viewFlipper.displayedChild) {
            1 -> viewModel.dividendSelfRank.value
            2 -> viewModel.coinSelfRank.value
            else -> viewModel.inviteSelfRank.value
        }
    }

    // Requests the rankings of the tab the flipper currently shows.
    fun loadCurrentTab(fromUser: Boolean) {
        // A displayedChild outside 0 to 2 requests nothing.
        when (binding.viewFlipper.displayedChild) {
            0 -> viewModel.requestRankingsInvitation(fromUser)
            1 -> viewModel.requestRankingsDividend(fromUser)
            2 -> viewModel.requestRankingsCoin(fromUser)
        }
    }

    /**
     * Creates a separate Typeface from the same asset for each of the seven views, using the
     * application's resources rather than the fragment's context.
     */
    fun applyTypefaces() {
        val resources = SymeRoApplication.getInstance().resources
        binding.tvTitle.setTypeface(
            Typeface.createFromAsset(
                resources.assets,
                "fonts/roboto_medium.ttf"
            )
        )
        binding.tabButton1.setTypeface(
            Typeface.createFromAsset(
                resources.assets,
                "fonts/roboto_medium.ttf"
            )
        )
        binding.tabButton2.setTypeface(
            Typeface.createFromAsset(
                resources.assets,
                "fonts/roboto_medium.ttf"
            )
        )
        binding.tabButton3.setTypeface(
            Typeface.createFromAsset(
                resources.assets,
                "fonts/roboto_medium.ttf"
            )
        )

        binding.selfRankingBinding.assetText
            .setTypeface(
                Typeface.createFromAsset(
                    resources.assets,
                    "fonts/roboto_medium.ttf"
                )
            )
        binding.selfRankingBinding.nameText
            .setTypeface(
                Typeface.createFromAsset(
                    resources.assets,
                    "fonts/roboto_medium.ttf"
                )
            )
        binding.selfRankingBinding.indexText
            .setTypeface(
                Typeface.createFromAsset(
                    resources.assets,
                    "fonts/roboto_medium.ttf"
                )
            )
    }

    fun observeViewModel() {
        // An AuthException finishes the host activity when one is attached; any other error shows
        // a toast with its message, or with empty text when the message is null.
        viewModel.errorEvents.observe(viewLifecycleOwner, Observer {
            if (it is AuthException) {
                activity?.finish()
            } else {
                showToast(it.message ?: "")
            }
        })
        // BindStateLoginRequired opens the loading dialog; every other event closes it.
        viewModel.events().observe(viewLifecycleOwner, Observer {
            if (it is BindStateLoginRequired) {
                showLoadingWithText(this)
            } else {
                hideLoading(this)
            }
        })

        // All three self-rank streams share binding.ranking, which shows the value of the tab
        // that is open.
        viewModel.inviteSelfRank.observe(viewLifecycleOwner, Observer {
            showSelfRank()
        })

        viewModel.dividendSelfRank.observe(viewLifecycleOwner, Observer {
            showSelfRank()
        })

        viewModel.coinSelfRank.observe(viewLifecycleOwner, Observer {
            showSelfRank()
        })

        // A null response, null userRanks or an empty list leaves the old rows in place, so a
        // refresh returning zero ranks keeps the previous list; a non-empty list replaces all
        // rows, and notifyDataSetChanged rebinds every row.
        viewModel.inviteRankings.observe(viewLifecycleOwner, Observer {
            it?.userRanks?.toMutableList()?.takeIf { list -> list.isNotEmpty() }?.let { rankings ->
                worldAdapter.submitList(rankings)
                worldAdapter.notifyDataSetChanged()
            }
        })

        // Same rule as the invitation list: only a non-empty list replaces friendsAdapter's rows.
        viewModel.dividendRankings.observe(viewLifecycleOwner, Observer {
            it?.userRanks?.toMutableList()?.takeIf { list -> list.isNotEmpty() }?.let { rankings ->
                friendsAdapter.submitList(rankings)
                friendsAdapter.notifyDataSetChanged()
            }
        })

        // Same rule again: only a non-empty list replaces countryAdapter's rows.
        viewModel.coinRankings.observe(viewLifecycleOwner, Observer {
            it?.userRanks?.toMutableList()?.takeIf { list -> list.isNotEmpty() }?.let { rankings ->
                countryAdapter.submitList(rankings)
                countryAdapter.notifyDataSetChanged()
            }
        })
        // Loading flags, like the list data, are observed with the view lifecycle.
        viewModel.inviteLoading.observe(viewLifecycleOwner, Observer {
            // it == true turns a null flag into false, so the spinner stops when no value is set.
            binding.refreshInvitation.isRefreshing = it == true
        })

        viewModel.dividendLoading.observe(viewLifecycleOwner, Observer {
            binding.refreshDividend.isRefreshing = it == true
        })

        viewModel.coinLoading.observe(viewLifecycleOwner, Observer {
            binding.refreshCoin.isRefreshing = it == true
        })
    }

    companion object {
        /**
         * Takes no arguments, so the fragment carries no Bundle state.
         */
        fun newInstance(): RankingsFragment {
            return RankingsFragment()
        }
    }

    override fun showLoadingWithText(
        activityOrFragment: LifecycleOwner,
        txt: String,
        showHintText: Boolean
    ) {
        // Delegates to presenter, so showing and hiding both go through the one
        // LoadingDialogManager this fragment owns.
        presenter.showLoadingWithText(activityOrFragment, txt, showHintText)

    }

    /**
     * Only dismisses the loading dialog.
     */
    override fun hideLoading(activityOrFragment: LifecycleOwner) {
        presenter.hideLoading(activityOrFragment)
    }
}
