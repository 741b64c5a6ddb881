/*
 * Shows a weather screen for one page. setUpViews first colours the views with two colours from
 * the settings. It then parses the view model's weather data into a WeatherResponse, picks one
 * daily forecast as today, and fills the header, the sun and moon times and eight detail boxes
 * from it. Picking today also rebuilds nextDaysData, the list of other forecasts that the inner
 * UpcomingDaysAdapter reads for its horizontal row, and setUpViews attaches the adapter only after
 * that split is done. viewModel is assigned in onInject and read by setUpViews and logOut.
 */
package com.tortavia.app.ui.features.weather

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tortavia.app.ClientEventSettings
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.allmodules.NotificationResponse
import com.tortavia.app.data.model.allmodules.weather.DailyForecastsItem
import com.tortavia.app.data.model.allmodules.weather.WeatherDetailBox
import com.tortavia.app.data.model.allmodules.weather.WeatherResponse
import com.tortavia.app.databinding.ItemWeatherDetailBoxBinding
import com.tortavia.app.databinding.ItemWeatherUpcomingdayBinding
import com.tortavia.app.databinding.ViewWeatherBinding
import com.tortavia.app.ui.MainActivity
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.home.HomeActivity
import com.tortavia.app.utils.libs.datetime.DateTimeUtils
import timber.log.Timber
import java.util.Date

/**
 * pageId and pageTitle come from the fragment's arguments, so each instance shows its own title.
 */
class WeatherFragment :
    BaseFragment<FeaturesViewModel, ViewWeatherBinding>(ViewWeatherBinding::inflate) {
    /**
     * Holds the forecast chosen as today, or the first forecast when none matches today. It stays
     * null when the response has no usable forecast, and every header field and detail box reads
     * from it.
     */
    var todaysWeatherData: DailyForecastsItem? = null
    /**
     * Holds the forecasts other than today, in response order. getTodaysWeatherData and
     * getFirstWeatherData replace it with a new list, and the adapter reads this field at bind
     * time rather than keeping a copy.
     */
    var nextDaysData: ArrayList<DailyForecastsItem>? = null
    var weatherDetailBox = arrayListOf<WeatherDetailBox>()
    /**
     * Created with the fragment and attached in setUpViews. Its item count and rows come straight
     * from nextDaysData and the two colour fields of this fragment.
     */
    var adapter = UpcomingDaysAdapter()

    /**
     * These #RRGGBB defaults apply until setUpViews overwrites both fields from the settings. The
     * adapter reads them when it binds, so rows bound after setUpViews use the settings colours.
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    var primaryColorString = "#489FDF"
    var textColorString = "#FFFFFF"


    /**
     * Both getters read the arguments on every access. requireArguments throws
     * IllegalStateException when the fragment has no arguments, so instances should come from
     * newInstance. A missing title gives an empty string and a missing id gives 0.
     */
    val pageTitle: String get() = requireArguments().getString("pageTitle", "")
    val pageId get() = requireArguments().getInt("pageId")

    companion object {
        // Stores the id and title under the same keys the getters read. Arguments in the bundle
        // are restored when the system recreates the fragment.
        fun newInstance(anInt: Int, title: String): WeatherFragment {
            val myFragment = WeatherFragment()
            myFragment.arguments = bundleOf("pageId" to anInt, "pageTitle" to title)
            return myFragment
        }
    }

    override fun onResume() {
        super.onResume()
    }
    override fun onInject() {
        super.onInject()
        (activity?.application!!.run {
            // Inside run, this is the Application, which is what ViewModelFactory receives. The !!
            // above throws NullPointerException when the fragment is not attached. The provider is
            // scoped to this fragment, so the view model lasts as long as the fragment.
            viewModelFactory = ViewModelFactory(this)
            viewModel = ViewModelProvider(this@WeatherFragment, viewModelFactory).get(
                FeaturesViewModel::class.java
            )
        })
    }

    override fun setUpViews() {
        super.setUpViews()
        val settingsData = viewModel.settingsData
        setUpToolbar(pageTitle, binding.toolbarLayout, settingsData, true)
        // From here on, the primary colour fills backgrounds and header text, and the text colour
        // tints icons, labels and divider lines on the coloured cards.
        primaryColorString = viewModel.getPrimaryColor(settingsData)
        textColorString = viewModel.getTextColor(settingsData)

        binding.rootWeatherLayout.setBackgroundColor(Color.parseColor(primaryColorString))
        binding.topWeatherStatusLayout.setBackgroundColor(Color.parseColor(textColorString))

        binding.rainingCardView.setCardBackgroundColor(Color.parseColor(primaryColorString))
        ImageViewCompat.setImageTintList(binding.rainingIcon, ColorStateList.valueOf(Color.parseColor(textColorString)))
        binding.rainingChance.setTextColor(Color.parseColor(textColorString))

        binding.windycardView.setCardBackgroundColor(Color.parseColor(primaryColorString))
        ImageViewCompat.setImageTintList(binding.windyIcon, ColorStateList.valueOf(Color.parseColor(textColorString)))
        binding.windSpeed.setTextColor(Color.parseColor(textColorString))

        binding.cloudyCardView.setCardBackgroundColor(Color.parseColor(primaryColorString))
        ImageViewCompat.setImageTintList(binding.cloudyIcon, ColorStateList.valueOf(Color.parseColor(textColorString)))
        binding.cloudyPercent.setTextColor(Color.parseColor(textColorString))

        binding.descriptionWeather.setTextColor(Color.parseColor(textColorString))
        binding.sunriseText.setTextColor(Color.parseColor(textColorString))
        binding.sunsetText.setTextColor(Color.parseColor(textColorString))
        ImageViewCompat.setImageTintList(binding.sunriseIcon, ColorStateList.valueOf(Color.parseColor(textColorString)))
        binding.sunriseTiming.setTextColor(Color.parseColor(textColorString))
        binding.sunsetTiming.setTextColor(Color.parseColor(textColorString))
        binding.lineLeftSunrise.setBackgroundColor(Color.parseColor(textColorString))
        binding.lineRightSunrise.setBackgroundColor(Color.parseColor(textColorString))

        binding.moonriseText.setTextColor(Color.parseColor(textColorString))
        binding.moonsetText.setTextColor(Color.parseColor(textColorString))
        ImageViewCompat.setImageTintList(binding.moonriseIcon, ColorStateList.valueOf(Color.parseColor(textColorString)))
        binding.moonriseTiming.setTextColor(Color.parseColor(textColorString))
        binding.moonsetTiming.setTextColor(Color.parseColor(textColorString))
        binding.lineLeftMoonrise.setBackgroundColor(Color.parseColor(textColorString))
        binding.lineRightMoonrise.setBackgroundColor(Color.parseColor(textColorString))

        // The weather data is turned into its string form and parsed back by Gson as a
        // WeatherResponse, so that string has to be the JSON of a response.
        val weatherData = viewModel.weatherData
        val gjson = Gson()
        val jsonDataStr = weatherData.toString()
        val weatherObj = gjson.fromJson(jsonDataStr, WeatherResponse::class.java)
        binding.cityText.setTextColor(Color.parseColor(primaryColorString))
        binding.cityText.text= if (weatherObj.cityData != null) weatherObj.cityData?.englishName else ""
        val allWeatherDetails = weatherObj.weatherData?.dailyForecasts
        // getFirstWeatherData runs only when the lookup returns null: for a null list, an empty
        // list, or a list whose first element is null and which has no item for today. Both calls
        // rebuild nextDaysData, and the later call's list is the one kept.
        todaysWeatherData = getTodaysWeatherData(allWeatherDetails)?: getFirstWeatherData(allWeatherDetails)
    binding.dateText.setTextColor(Color.parseColor(primaryColorString))
    // epochDate is in seconds and Date wants milliseconds, so 1700000000 becomes 1700000000000. A
    // missing forecast or date gives 0, the start of the epoch.
    binding.dateText.text= DateTimeUtils.formatWithPattern(Date((todaysWeatherData?.epochDate ?: 0L) * 1000), "EEE dd MMM")
        // The icon code comes from the day half or the night half of today's forecast, depending
        // on the current time. getImageRes turns the code into a drawable id.
        val imageString: Int?
        if(DateTimeUtils.isDayTime()){
            imageString = todaysWeatherData?.day?.icon
        } else {
            imageString = todaysWeatherData?.night?.icon
        }
    binding.cloudImg.setImageResource(getImageRes(imageString))
    binding.degreeText.setTextColor(Color.parseColor(primaryColorString))
    // A missing value or unit is written by Kotlin string templates as the text null, so the
    // maximum / minimum layout of the string stays the same.
    binding.degreeText.text= "${todaysWeatherData?.temperature?.maximum?.value} ${todaysWeatherData?.temperature?.maximum?.unit} / ${todaysWeatherData?.temperature?.minimum?.value} ${todaysWeatherData?.temperature?.minimum?.unit}"

    binding.degreeSmallText.setTextColor(Color.parseColor(primaryColorString))
        binding.degreeSmallText.text= "${todaysWeatherData?.realFeelTemperatureShade?.maximum?.value} ${todaysWeatherData?.realFeelTemperatureShade?.maximum?.unit} / ${todaysWeatherData?.realFeelTemperatureShade?.minimum?.value} ${todaysWeatherData?.realFeelTemperatureShade?.minimum?.unit}"

    binding.statusWeather.setTextColor(Color.parseColor(primaryColorString))
        binding.statusWeather.text= if(DateTimeUtils.isDayTime()) todaysWeatherData?.day?.shortPhrase else todaysWeatherData?.night?.shortPhrase
        binding.descriptionWeather.text= if(DateTimeUtils.isDayTime()) todaysWeatherData?.day?.longPhrase else todaysWeatherData?.night?.longPhrase
    // Each of these lines calls isDayTime again, so every value comes from the same half of the
    // forecast only while the time does not cross the day/night boundary between calls.
    binding.rainingChance.text= "${if(DateTimeUtils.isDayTime()) todaysWeatherData?.day?.precipitationProbability else todaysWeatherData?.night?.precipitationProbability}%"
    binding.windSpeed.text= if(DateTimeUtils.isDayTime()) "${todaysWeatherData?.day?.wind?.speed?.value} ${todaysWeatherData?.day?.wind?.speed?.unit}" else "${todaysWeatherData?.night?.wind?.speed?.value} ${todaysWeatherData?.night?.wind?.speed?.unit}"
    binding.cloudyPercent.text= "${if(DateTimeUtils.isDayTime()) todaysWeatherData?.day?.cloudCover else todaysWeatherData?.night?.cloudCover}%"

    // The sun and moon rise and set times use the same seconds-to-milliseconds step, shown as
    // 24-hour HH:mm.
    binding.sunriseTiming.text= DateTimeUtils.formatWithPattern(Date((todaysWeatherData?.sun?.epochRise ?: 0L) * 1000), "HH:mm")
    binding.sunsetTiming.text= DateTimeUtils.formatWithPattern(Date((todaysWeatherData?.sun?.epochSet ?: 0L) * 1000), "HH:mm")
    binding.moonriseTiming.text= DateTimeUtils.formatWithPattern(Date((todaysWeatherData?.moon?.epochRise ?: 0L) * 1000), "HH:mm")
    binding.moonsetTiming.text= DateTimeUtils.formatWithPattern(Date((todaysWeatherData?.moon?.epochSet ?: 0L) * 1000), "HH:mm")

        // The list is a field, so it is emptied before each call of setUpViews adds its eight
        // entries.
        weatherDetailBox.clear()
        // The boxes appear in the order they are added. Each value uses the day or night half of
        // today's forecast, and the suffixes in these strings are fixed text.
        weatherDetailBox.add(WeatherDetailBox("Precipitation",R.drawable.weather_raining12, "${if(DateTimeUtils.isDayTime()) todaysWeatherData?.day?.precipitationProbability else todaysWeatherData?.night?.precipitationProbability}%"))
        weatherDetailBox.add(WeatherDetailBox("Cloud Cover",R.drawable.weather_cloud7, "${if(DateTimeUtils.isDayTime()) todaysWeatherData?.day?.cloudCover else todaysWeatherData?.night?.cloudCover}%"))
        weatherDetailBox.add(WeatherDetailBox("Rain",R.drawable.weather_rain18, "${if(DateTimeUtils.isDayTime()) todaysWeatherData?.day?.rainProbability else todaysWeatherData?.night?.rainProbability}% / 0 in"))
        weatherDetailBox.add(WeatherDetailBox("Snow",R.drawable.weather_three_star22, "${if(DateTimeUtils.isDayTime()) todaysWeatherData?.day?.snowProbability else todaysWeatherData?.night?.snowProbability}% / 0 in"))
        weatherDetailBox.add(WeatherDetailBox("Wind Speed",R.drawable.weather32, "${if(DateTimeUtils.isDayTime()) todaysWeatherData?.day?.wind?.speed?.value else todaysWeatherData?.night?.wind?.speed?.value} mi/h"))
        weatherDetailBox.add(WeatherDetailBox("Wind Direction",R.drawable.weather32, "${if(DateTimeUtils.isDayTime()) todaysWeatherData?.day?.wind?.direction?.english else todaysWeatherData?.night?.wind?.direction?.english}<"))

        weatherDetailBox.add(WeatherDetailBox("Thunderstorms",R.drawable.weather_thunder15, "${if(DateTimeUtils.isDayTime()) todaysWeatherData?.day?.thunderstormProbability else todaysWeatherData?.night?.thunderstormProbability}%"))

        weatherDetailBox.add(WeatherDetailBox("Ice",R.drawable.weather_diamond24, "${if(DateTimeUtils.isDayTime()) todaysWeatherData?.day?.iceProbability else todaysWeatherData?.night?.iceProbability}%"))


        for (item in weatherDetailBox) {
            // Inflating with the parent but attachToParent false gives the box the parent's layout
            // params. The addView below then attaches it.
            val boxLayout = ItemWeatherDetailBoxBinding.inflate(
                LayoutInflater.from(context),
                binding.weatherBoxLayout,
                false
            )
            // A box without an icon falls back to weather_raining12.
            boxLayout.itemIcon.setImageResource(item.icon?:R.drawable.weather_raining12)
            boxLayout.itemTitle.text = item.title
            boxLayout.itemValue.text = item.value
            ImageViewCompat.setImageTintList(boxLayout.itemIcon, ColorStateList.valueOf(Color.parseColor(textColorString)))
            boxLayout.itemTitle.setTextColor(Color.parseColor(textColorString))
            boxLayout.itemValue.setTextColor(Color.parseColor(textColorString))
            // Add the inflated box to the box layout
            binding.weatherBoxLayout.addView(boxLayout.root)
        }

 // The upcoming days scroll sideways in response order.
 binding.upcomingDaysRV.layoutManager = LinearLayoutManager(
     activity,
     LinearLayoutManager.HORIZONTAL,
     false
 )
 // The adapter is attached after nextDaysData has been filled, so the first layout already sees
 // the split list. The host is then cast to HomeActivity to hide its loading indicator, and this
 // cast throws ClassCastException for any other host.
 binding.upcomingDaysRV.adapter = adapter
        (activity as HomeActivity).showLoading(false)
    }

    /**
     * Maps an integer icon code to a drawable. Codes without a branch, such as 1, 9, 10 or
     * anything above 44, and null all give weather_sunny. For example, 12 gives weather_raining12.
     */
    private fun getImageRes(iconData: Int?): Int {
        return when (iconData) {
            2 -> R.drawable.weather_sun_cloud2
            3 -> R.drawable.weather_sun_cloud3
            4 -> R.drawable.weather_sun_cloud4
            5 -> R.drawable.weather_sun_lines5
            6 -> R.drawable.weather_cloud_sun6
            7 -> R.drawable.weather_cloud7
            8 -> R.drawable.weather_clouds8
            11 -> R.drawable.weather_cloud_lines11
            12 -> R.drawable.weather_raining12
            13 -> R.drawable.weather_sun_rain13
            14 -> R.drawable.weather_sun_rain14
            15 -> R.drawable.weather_thunder15
            16 -> R.drawable.weather_thunder_sun16
            17 -> R.drawable.weather_sun_cloud17
            18 -> R.drawable.weather_rain18
            19 -> R.drawable.weather_star19
            20 -> R.drawable.weather_sun_cloud20
            21 -> R.drawable.weather_sun_star21
            22 -> R.drawable.weather_three_star22
            23 -> R.drawable.weather_sun_stars23
            24 -> R.drawable.weather_diamond24
            25 -> R.drawable.weather_cloud_circle25
            26 -> R.drawable.weather26
            29 -> R.drawable.weather29
            30 -> R.drawable.weather30
            31 -> R.drawable.weather31
            32 -> R.drawable.weather32
            33 -> R.drawable.weather33
            34 -> R.drawable.weather34
            35 -> R.drawable.weather35
            36 -> R.drawable.weather36
            37 -> R.drawable.weather37
            38 -> R.drawable.weather38
            39 -> R.drawable.weather39
            40 -> R.drawable.weather40
            41 -> R.drawable.weather41
            42 -> R.drawable.weather42
            43 -> R.drawable.weather43
            44 -> R.drawable.weather44
            else -> {
                R.drawable.weather_sunny
            }
        }
    }



    /**
     * Sorts the forecasts into today and nextDaysData. If several items fall on today, the last
     * one wins. If none does, the first item becomes today and is removed from the list, so [D1,
     * D2, D3] with no today gives D1 and [D2, D3]. Null items are never added to nextDaysData.
     */
    private fun getTodaysWeatherData(allWeatherDetails: List<DailyForecastsItem?>?): DailyForecastsItem? {
        var todayWeatherDetail: DailyForecastsItem?=null
        nextDaysData=arrayListOf()
        allWeatherDetails?.let {weatherItems->
            for (item in weatherItems) {
                // Converts epoch seconds to milliseconds before the date check. A null item or
                // date becomes 0, which is not today, so it takes the else branch.
                val isTodayItem = (item?.epochDate?:0L) * 1000
                if (DateTimeUtils.isToday(DateTimeUtils.formatDate(isTodayItem))) {
                    Timber.tag("TODAY").e(item.toString())
                    if (item != null) {
                        todayWeatherDetail=item
                    }
                } else {
                    if (item != null) {
                        nextDaysData?.add(item)
                    }
                    Timber.tag("NEXt DAY").e(item.toString())
                }
            }
            // firstOrNull returns the first element even if that element is null. In that case
            // remove(null) changes nothing and null is returned, which makes setUpViews call
            // getFirstWeatherData.
            if(todayWeatherDetail==null){
                todayWeatherDetail=weatherItems.firstOrNull()
                nextDaysData?.remove(todayWeatherDetail)
            }
            return todayWeatherDetail
        }?:run {
            // This branch runs only when the list itself is null. nextDaysData is then the empty
            // list set above, and the adapter is told that its data changed.
            adapter.notifyDataSetChanged()
            return null
        }
    }

    /**
     * Treats index 0 as today and copies the non-null items from index 1 onward into a fresh
     * nextDaysData. A null or empty list gives null with an empty nextDaysData.
     */
    private fun getFirstWeatherData(allWeatherDetails: List<DailyForecastsItem?>?): DailyForecastsItem? {
        nextDaysData=arrayListOf()
        allWeatherDetails?.let {weatherItems->
            for (i in weatherItems.indices) {
                if(i!=0){
                    weatherItems[i].let {
                        if (it != null) {
                            nextDaysData?.add(it)
                        }
                    }
                }
            }
            return allWeatherDetails.firstOrNull()
        }
        return null
    }


    /**
     * An inner class, so it can read nextDaysData, the colour fields and getImageRes of the
     * fragment that owns it.
     */
    inner class UpcomingDaysAdapter :
        RecyclerView.Adapter<UpcomingDaysAdapter.MyViewHolder>() {
        var onItemClick: ((NotificationResponse) -> Unit)? = null

        inner class MyViewHolder(val binding: ItemWeatherUpcomingdayBinding) :
            RecyclerView.ViewHolder(binding.root) {}

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): MyViewHolder {
            val lBinding = ItemWeatherUpcomingdayBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MyViewHolder(lBinding)
        }
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // position is below getItemCount, which is the size of nextDaysData, so this get stays
            // in range while the list is not replaced between the count and the bind.
            val weatherData = nextDaysData?.get(position)
            val date = weatherData?.epochDate?:0L
            // Converts seconds to milliseconds for Date. A missing date gives 0.
            val latitudinalMillis = date*1000

            holder.binding.rainingCardView.setCardBackgroundColor(Color.parseColor(textColorString))
            holder.binding.weekDay.setTextColor(Color.parseColor(primaryColorString))
            holder.binding.tempText.setTextColor(Color.parseColor(primaryColorString))
            holder.binding.realFeelText.setTextColor(Color.parseColor(primaryColorString))
            holder.binding.dateText.setTextColor(Color.parseColor(primaryColorString))
            holder.binding.lineView.setBackgroundColor(Color.parseColor(primaryColorString))

            holder.binding.weekDay.text=DateTimeUtils.formatWithPattern(Date(latitudinalMillis), "EEE")
            val imageString: Int?
            if(DateTimeUtils.isDayTime()){
                imageString = weatherData?.day?.icon
            } else {
                imageString = weatherData?.night?.icon
            }
            holder.binding.rainingIcon.setImageResource(getImageRes(imageString))
            holder.binding.tempText.text= "${weatherData?.temperature?.maximum?.value} ${weatherData?.temperature?.maximum?.unit} / ${weatherData?.temperature?.minimum?.value} ${weatherData?.temperature?.minimum?.unit}"
            holder.binding.realFeelText.text= "${weatherData?.realFeelTemperatureShade?.maximum?.value} ${weatherData?.realFeelTemperatureShade?.maximum?.unit} / ${weatherData?.realFeelTemperatureShade?.minimum?.value} ${weatherData?.realFeelTemperatureShade?.minimum?.unit}"
            holder.binding.dateText.text= DateTimeUtils.formatWithPattern(Date(latitudinalMillis), "dd MMM")
        }

        override fun getItemCount(): Int {
            // A null nextDaysData counts as an empty row.
            return nextDaysData?.size ?: 0
        }
    }

    /**
     * Clears the stored user id, event id and event code, then sets the status bar colour of
     * HomeActivity, opens MainActivity and finishes the current activity. The cast throws
     * ClassCastException if the host is not a HomeActivity.
     */
    private fun logOut() {
        viewModel.preferenceRepository.remove("MB_user_id")
        viewModel.preferenceRepository.remove("MB_current_event_id")
        viewModel.preferenceRepository.remove("MB_current_event_code")
        val intent = Intent(activity, MainActivity::class.java)
        (activity as HomeActivity).changeStatusBarColor(ClientEventSettings.main_color)
        startActivity(intent)
        activity?.finish()
    }

    private fun showErrorMsg() {
    }
}
