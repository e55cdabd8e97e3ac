/*
 * Password generator screen that keeps the chosen options in public fields and hands itself to one
 * listener per control. onCreate inflates the layout and colors the status bar. It then wires the
 * generate, copy and back buttons to PasswordButtonListener and each pattern switch to
 * PatternCheckListener, passing a mode constant that tells the listener which control fired.
 */
package com.renvera.wifipassword.scan

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import controls.SeekBarChangeListener
import databinding.GeneratePasswordBinding
import app.wifi.ui.PasswordButtonListener
import app.wifi.ui.PatternCheckListener

class GeneratePasswordActivity : AppCompatActivity(){
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: GeneratePasswordBinding

    /**
     * Defaults are letters only, with the other options off. These fields are not saved to a
     * Bundle here, so a recreated activity starts from these values again.
     */
    var useUppercase = false
    var useNumbers = false
    var useSymbols = false
    var useLetters = true
    var passwordLength = 4
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GeneratePasswordBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        window.statusBarColor = ContextCompat.getColor(this, R.color.dark)

        binding.generateButton.setOnClickListener( PasswordButtonListener(this, modeGenerate) )
        binding.lengthSeekBar.setOnSeekBarChangeListener(
            SeekBarChangeListener(
                this,
                1
            )
        )
        // Switch modes 0 to 3 stand for number, letter, symbol and uppercase in that order.
        binding.numberSwitch.setOnCheckedChangeListener(
            PatternCheckListener(this, modeNumber)
        )
        binding.letterSwitch.setOnCheckedChangeListener(
            PatternCheckListener(this, modeLetter)
        )
        binding.symbolSwitch.setOnCheckedChangeListener(
            PatternCheckListener(
                this,
                modeSymbol
            )
        )
        binding.uppercaseSwitch.setOnCheckedChangeListener(
            PatternCheckListener(
                this,
                modeUppercase
            )
        )

        binding.copyButton.setOnClickListener( PasswordButtonListener(this, modeCopy) )
        binding.backButton.setOnClickListener( PasswordButtonListener(this, modeBack) )
    }


    companion object{
        /**
         * Button modes and switch modes reuse the values 0 to 2. They are told apart only by the
         * listener class that receives them. Button modes are PasswordButtonListener's actions.
         */
        private const val modeGenerate = 1
        private const val modeCopy = 2
        private const val modeBack = 0
        private const val modeNumber = 0
        private const val modeLetter = 1
        private const val modeSymbol = 2
        private const val modeUppercase = 3

    }
}
