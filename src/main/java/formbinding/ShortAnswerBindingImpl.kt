package formbinding

interface ShortAnswerBindingImpl : ShortAnswerBinding
