package com.jalrora

import androidx.appcompat.app.AppCompatActivity

// Declared so the app compiles; its own issue writes the screen.
class Rates : AppCompatActivity()
