/*
 * Click listener that ignores which view was clicked and always calls flip on the answer component
 * passed to its constructor.
 */
package com.ixtavio.android.children.view.question.component;

import android.view.View;

class AnswerFlipClickListener
    implements android.view.View.OnClickListener
{

    final AnswerComponent_ component;

    AnswerFlipClickListener(AnswerComponent_ answerComponent)
    {
        component = answerComponent;
    }

    @Override
    public void onClick(View view)
    {
        component.flip();
    }
}
