package binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.CashRecordItemBinding
import app.databinding.RankingBinding
import com.symero.spi.model.CashRecordModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import playgame.free.win.dolphin.R
import playgame.realmoney.free.scratchers.win.luckytime.DataBinderMapperImpl

@RunWith(RobolectricTestRunner::class)
class BindingTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    private fun <T : ViewDataBinding> inflate(layoutId: Int): T =
        DataBindingUtil.inflate(inflater, layoutId, FrameLayout(context), false)

    @Test
    fun everyLayoutOfTheMapperInflatesThroughItsBinding() {
        val keys = DataBinderMapperImpl.layoutKeys
        for (i in 0 until keys.size()) {
            val name = context.resources.getResourceEntryName(keys.keyAt(i))
            val binding = inflate<ViewDataBinding>(keys.keyAt(i))
            assertNotNull(name, binding.root)
            binding.executePendingBindings()
        }
    }

    @Test
    fun aBoundVariableShowsAfterExecutePendingBindings() {
        val binding = inflate<CashRecordItemBinding>(R.layout.item_cash_record)
        binding.setCashRecord(CashRecordModel(createTime = "2026-12-16 10:00", desc = "Dividend"))
        binding.executePendingBindings()
        assertEquals("2026-12-16 10:00", binding.tvAmount.text.toString())
        assertEquals("Dividend", binding.tvDate.text.toString())
    }

    @Test
    fun anIncludedBindingIsReachableFromItsParent() {
        val binding = inflate<RankingBinding>(R.layout.fragment_home_rankings)
        var parent = binding.selfRankingBinding.root.parent
        while (parent != null && parent !== binding.root) parent = parent.parent
        assertSame(binding.root, parent)
        assertNotNull(binding.selfRankingBinding.nameText)
    }
}
