package formbinding

interface TextAnswerBindingImpl : TextAnswerBinding
