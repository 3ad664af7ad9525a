package com.aldazo.evtaria.xmlogin.veiw.gridedittext;

/** How the grid shows what is typed: masked, plain, or as web-style dots. */
public enum PasswordType {
    NUMBER, TEXT, TEXTVISIBLE, TEXTWEB
}
