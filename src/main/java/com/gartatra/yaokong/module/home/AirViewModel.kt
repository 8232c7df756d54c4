/*
 * Holds the observable state that the data-bound remote screen reads and writes. Power, swing and
 * switch start on, sleep and modeOption start off, and temperature starts at 16. AirFragment fills
 * brandName and showDialog from the launching intent.
 */
package com.gartatra.yaokong.module.home

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class AirViewModel : ViewModel() {
    val powerOn: ObservableField<Boolean> = ObservableField(true)
    val mode: ObservableField<Int> = ObservableField(1)
    val windSpeed: ObservableField<Int> = ObservableField(1)
    val temperature: ObservableField<Int> = ObservableField(16)
    val swing: ObservableField<Boolean> = ObservableField(true)
    val timer: ObservableField<Int> = ObservableField(0)
    val fanSpeed: ObservableField<Int> = ObservableField(1)
    val showDialog: ObservableField<Boolean> = ObservableField(false)
    /**
     * Built once from the initial temperature, so it starts as "16". Nothing in this class keeps
     * it in step with later temperature changes.
     */
    val temperatureText: ObservableField<String> = ObservableField(temperature.get().toString())
    /**
     * Empty until AirFragment copies the intent's brand name in.
     */
    var brandName: String = ""
    val switchOn: ObservableField<Boolean> = ObservableField(true)
    // "no response" answers while matching
    val tapCount: ObservableField<Int> = ObservableField(1)
    val sleepOn: ObservableField<Boolean> = ObservableField(false)
    val modeOption: ObservableField<Boolean> = ObservableField(false)
}
