/*
 * Checks how FilterCombineMapper.combine merges an asset FilterResponse with a remote one. The
 * remote response carries a URL prefix, and its entries come back as REMOTE with that prefix
 * applied to their paths. Entries present on both sides keep their asset form and come first. The
 * second test maps the same pair twice, the way a combiner re-emits, and shows the prefix is not
 * applied twice.
 */
package com.elvalia.filterdatalib.japper

import com.elvalia.filterdatalib.japper.model.AvailableType
import com.elvalia.filterdatalib.japper.model.FilterMetaDataModel
import com.elvalia.filterdatalib.japper.model.FilterResponse
import com.elvalia.filterdatalib.japper.model.FilterTypeContainer
import com.elvalia.filterdatalib.japper.model.LookUpFilterModel
import com.elvalia.filterdatalib.japper.model.Origin
import com.elvalia.japperlib.data.Status
import org.junit.Assert.assertEquals
import org.junit.Test

class FilterCombineMapperTest {

    /**
     * Builds a FREE lookup filter with ASSET origin, preview "<id>.png" and LUT file
     * "<id>-lut.png". Remote responses reuse the same builder, so the REMOTE origin and prefixed
     * paths checked later come from the mapper itself.
     */
    private fun lut(id: String) = LookUpFilterModel(
        id, "LookUpFilterModel", id, FilterMetaDataModel(0f, 1f, 100), null, null, "$id.png",
        AvailableType.FREE, null, null, Origin.ASSET, "$id-lut.png", null
    )

    @Test
    fun assetItemsComeFirstAndRemoteOnlyItemsFollowWithTheirPrefix() {
        val asset = FilterResponse(null, listOf(lut("warm")), null, null, null)
        val remote = FilterResponse("http://cdn/filters/", listOf(lut("warm"), lut("cold")), null, null, null)

        // Every combined entry is cast back to LookUpFilterModel, which throws if the mapper
        // returned any other filter type.
        val filters = FilterCombineMapper().combine(asset, remote, Status.SUCCESS).filters!!.map { it as LookUpFilterModel }

        // "warm" appears in both responses but is listed once, in its asset form, and the
        // remote-only "cold" follows it.
        assertEquals(listOf("warm", "cold"), filters.map { it.filterId })
        val (warm, cold) = filters
        assertEquals(Origin.ASSET, warm.origin)
        assertEquals(FilterTypeContainer.FILTER, warm.filterTypeContainer)
        assertEquals(FilterLoadingState.Success, warm.filterLoadingState)
        assertEquals("warm-lut.png", warm.filterLutFilePath)
        assertEquals("file:///android_asset/warm.png", warm.filterPreviewUrl)
        assertEquals(Origin.REMOTE, cold.origin)
        assertEquals(FilterLoadingState.Idle, cold.filterLoadingState)
        assertEquals("http://cdn/filters/cold-lut.png", cold.filterLutPath)
        assertEquals(null, cold.filterLutFilePath)
    }

    @Test
    fun combiningTheSamePairAgainPrefixesEachPathOnce() {
        val asset = FilterResponse(null, listOf(lut("warm")), null, null, null)
        val remote = FilterResponse("http://cdn/filters/", listOf(lut("cold")), null, null, null)
        val mapper = FilterCombineMapper()

        // The combiner maps the latest pair again whenever either side emits.
        mapper.combine(asset, remote, Status.LOADING)
        val (warm, cold) = mapper.combine(asset, remote, Status.SUCCESS).filters!!.map { it as LookUpFilterModel }

        assertEquals("file:///android_asset/warm.png", warm.filterPreviewUrl)
        assertEquals("http://cdn/filters/cold.png", cold.filterPreviewUrl)
        assertEquals("http://cdn/filters/cold-lut.png", cold.filterLutPath)
    }
}
